package belmevo.app.index;

import java.util.List;

/**
 * The rows of a key class's table, for building a choice list.
 */
public class SearchDictionary {
    private final Class<?> keyClass;

    public SearchDictionary(Class<?> keyClass) {
        this.keyClass = keyClass;
    }

    public List<String> getKeys() {
        return TrackDimensRegistry.of(keyClass).keys();
    }

    /**
     * Whether row id has a cell in column fieldKey.
     */
    public boolean hasEntry(String id, String fieldKey) {
        return TrackDimensRegistry.of(keyClass).has(id, fieldKey);
    }
}
