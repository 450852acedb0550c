package action;

import java.util.HashMap;
import java.util.Map;

/**
 * The management sheet's actions by name.
 */
public class ActionRegistry {
    public final Map<String, Object> handlers = new HashMap<>();
}
