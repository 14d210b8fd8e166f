/*
 * Finds numeric ids whose names contain a query string. load() fills a name-to-id map from the
 * IdKeys resource dimension and clear() empties it. searchIds() calls the base class's
 * ensureLoaded() before it scans that map.
 */
package belmevo.app.index;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import belmevo.app.index.resource.IdKeys;

public class IdSearcher extends IndexBase {
    /**
     * Keyed by name, so when two ids share a name, the id put last replaces the other.
     */
    private Map<String, String> idsByName = new HashMap<>();

    public IdSearcher(AppLocale locale){super(locale);}

    @Override
    public void clear() {idsByName.clear();}

    @Override
    public void load() {
        TrackDimens idDimens = TrackDimensRegistry.of(IdKeys.class);
        for (String id : idDimens.keys()) {
            String name = IdKeys.NameField.get(id);
            idsByName.put(name,id);
        }
    }

    // Case-insensitive substring search over names, at most 10 ids
    public List<Integer> searchIds(String name){
        // The query and the names below are both lowercased with Locale.ENGLISH, so the match does
        // not depend on the device locale; "Ab" and "aB" both become "ab".
        String upperCase = name.toLowerCase(Locale.ENGLISH);
        ensureLoaded();
        List<Integer> result = new ArrayList<>();
        // The loop runs over the map's keys, which are names. HashMap iteration order is
        // unspecified, so when more than ten names match, which ten come back is not fixed.
        for (String id : idsByName.keySet()){
            String lower =id.toLowerCase(Locale.ENGLISH);
            if (lower.contains(upperCase))
                result.add(Integer.parseInt(idsByName.get(id)));
            // Tested after each possible add, so the result never holds more than ten ids.
            if (result.size()>=10)
                break;
        }
        return result;
    }
}
