package util;

import java.io.File;

/**
 * Joins a folder and a file name into one path.
 */
public final class PathUtil {
    public static String join(String dir, String name) {
        return new File(dir, name).getPath();
    }
}
