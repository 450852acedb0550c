package rd;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * 日志文件头: reads the header lines of a saved log file (the second holds its creation time).
 */
public class BuilderMarker {
    private static final int HEADER_LINES = 2;

    /**
     * The first header lines of the file (a missing line is ""), or null when it can't be read.
     */
    public static String[] readLogHeader(String path) {
        String[] header = new String[HEADER_LINES];
        try (BufferedReader reader = new BufferedReader(new FileReader(path))) {
            for (int i = 0; i < HEADER_LINES; i++) {
                String line = reader.readLine();
                header[i] = line == null ? "" : line;
            }
            return header;
        } catch (Exception e) {
            return null;
        }
    }
}
