package belmevo.app.ui.flutter.common.channel;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Map building helpers for the channel messages.
 */
public final class MapUtils {
    private MapUtils() {
    }

    /** A map of the entries, in their order; a later entry replaces an earlier one of the same key. */
    public static Map fromEntries(Map.Entry[] entries) {
        Map<Object, Object> map = new LinkedHashMap<>();
        for (Map.Entry entry : entries) {
            map.put(entry.getKey(), entry.getValue());
        }
        return map;
    }
}
