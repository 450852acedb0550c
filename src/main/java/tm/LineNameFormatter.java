package tm;

import com.baidu.bcpoem.core.device.bean.SwitchLineBean;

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

    /** A line's row, told when its test is in. */
    public interface Callback {
    }

    /**
     * Tests a line of the list; the stand-in player has no speed test, so a line tests as the delay last
     * measured on it (kept in cache while the list shows).
     */
    public void testLine(SwitchLineBean line, String currentLine, int packageSize, Callback callback) {
        cache.putIfAbsent(line.getLineName(), line.getTime());
    }

    public String format(String lineName) {
        return lineName == null ? "" : lineName.trim();
    }
}
