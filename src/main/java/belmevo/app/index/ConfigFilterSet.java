package belmevo.app.index;

/**
 * The filter types of a key class's table, and which of them carry a parameter.
 */
public class ConfigFilterSet {
    private final Class<?> keyClass;

    public ConfigFilterSet(Class<?> keyClass) {
        this.keyClass = keyClass;
    }

    /**
     * Whether filter type id has a cell in the parameter column fieldKey.
     */
    public boolean hasParam(String id, String fieldKey) {
        return TrackDimensRegistry.of(keyClass).has(id, fieldKey);
    }
}
