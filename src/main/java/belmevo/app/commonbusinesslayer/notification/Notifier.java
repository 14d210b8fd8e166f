package belmevo.app.commonbusinesslayer.notification;

import java.util.Map;
import java.util.concurrent.Callable;

/**
 * Hands out the ship entry config that the app received (the map behind the ship tab).
 */
public class Notifier {
    private final Callable<Map<String, Object>> shipConfig;

    public Notifier(Callable<Map<String, Object>> shipConfig) {
        this.shipConfig = shipConfig;
    }

    /** The config map, or null while the app has none. */
    public Map<String, Object> getShipConfig() {
        try {
            return shipConfig.call();
        } catch (Exception e) {
            return null;
        }
    }
}
