package logging;

import com.baidu.bcpoem.libcommon.commonutil.Rlog;

/**
 * Debug log lines made of a message and the value it describes.
 */
public class LogHelper {

    public static void log(String message, Object value, String tag) {
        Rlog.d(tag, message + value);
    }

    public static void logValue(String message, Object value, String tag) {
        log(message, value, tag);
    }
}
