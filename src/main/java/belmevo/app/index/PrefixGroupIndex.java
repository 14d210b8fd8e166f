/*
 * Splits the ids of the IdKeys dimension into flagged singles and groups keyed by a derived
 * prefix. load() puts each id whose flag is 1 into singles and files every other id under its
 * first three characters plus "000". getGroupsByPrefix() then pairs each single with the group
 * whose key equals it. Both getters call ensureLoaded() first and return copies.
 */
package belmevo.app.index;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import belmevo.app.index.resource.IdKeys;

public class PrefixGroupIndex extends IndexBase {
    public PrefixGroupIndex(AppLocale locale) {
        super(locale);
    }

    /**
     * Ids whose flag parses to 1, in the order keys() yields them.
     */
    private List<String> singles = new ArrayList<>();
    /**
     * All other ids, grouped by derived prefix through addToGroup, which skips an empty key or
     * value.
     */
    private Map<String, List<String>> groupsByPrefix = new HashMap<>();

    private void addToGroup(Map<String,List<String>> dictionary, String key, String value) {
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value))
            return;
        List<String> list = dictionary.get(key);
        if (list == null) {
            list = new ArrayList<>();
            dictionary.put(key, list);
        }
        list.add(value);
    }

    @Override
    public void clear() {
        singles.clear();
        groupsByPrefix.clear();
    }

    @Override
    public void load() {
        TrackDimens idDimens = TrackDimensRegistry.of(IdKeys.class);
        for (String id : idDimens.keys()) {
            // parseInt throws NumberFormatException if the flag text is not a decimal integer.
            if (Integer.parseInt(IdKeys.FlagField.get(id)) == 1) //判断id的flag
                singles.add(id);
            else {
                // For example, id "123456" is filed under "123000". An id shorter than three
                // characters makes substring throw StringIndexOutOfBoundsException.
                String prefix = id.substring(0, 3)+"000";
                addToGroup(groupsByPrefix, prefix, id);
            }
        }
    }

    public List<String> getSingles() {
        ensureLoaded();
        return new ArrayList<>(singles);
    }

    public Map<String, List<String>> getGroupsByPrefix() {
        ensureLoaded();
        Map<String, List<String>> result = new HashMap<>();
        for (String key : singles) {
            // Only singles equal to some derived prefix get an entry; for example, single "123000"
            // receives the group holding "123456". Groups with no matching single are left out.
            List<String> array = groupsByPrefix.get(key);
            if (array == null || array.size() == 0)
                continue;
            // A fresh list for each entry, so callers cannot change the index through the returned
            // map.
            result.put(key, new ArrayList<>(array));
        }
        return result;
    }
}
