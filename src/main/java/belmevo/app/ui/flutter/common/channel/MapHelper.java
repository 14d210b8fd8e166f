/*
 * Builds a one-entry map from a key and a value through MapUtils.fromEntries, for channel events.
 */
package belmevo.app.ui.flutter.common.channel;

import java.util.AbstractMap;
import java.util.Map;

public class MapHelper {

    public static Map of(Object key, Object data){
        return MapUtils.fromEntries(new Map.Entry[]{new AbstractMap.SimpleEntry<>(key, data)});
    }

}
