package tm;

import java.util.HashMap;
import java.util.Map;

/**
 * Display names of the play screen's lines.
 */
public class LineNameFormatter {
    private static final LineNameFormatter INSTANCE = new LineNameFormatter();
    /** Speed-test results by line name, cleared when a line list closes. */
    public final Map<String, Integer> cache = new HashMap<>();

    public static LineNameFormatter getInstance() {
        return INSTANCE;
    }

    public String format(String lineName) {
        return lineName == null ? "" : lineName.trim();
    }
}
