/*
 * Finds ids whose name or alias contains a query, ranking matches at the start of the text first.
 * load() upper-cases each name and alias from the LanguageNames dimension into two maps of text to
 * id lists. search() upper-cases the query and scans names, then aliases: prefix hits go straight
 * into the result and other substring hits into a delayed list. The delayed hits are appended
 * after that, and the whole result is cut to ten.
 */
package belmevo.app.index;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import belmevo.app.index.resource.LanguageNames;

public class NameIndex extends IndexBase {
    public NameIndex(AppLocale locale) {
        super(locale);
    }

    /**
     * Each map goes from upper-cased text to the ids carrying it, names in one map and aliases in
     * the other. Ids that share a text share one list, kept in load order.
     */
    private Map<String, List<String>> namesIndex = new HashMap<>();
    private Map<String, List<String>> aliasesIndex = new HashMap<>();

    private void addToIndex(Map<String, List<String>> index, String key, String id) {
        // TextUtils.isEmpty is true for both null and "", so an id with an empty alias is indexed
        // by name only.
        if (TextUtils.isEmpty(key) || TextUtils.isEmpty(id)) {
            return;
        }
        List<String> list = index.get(key);
        if (list == null) {
            list = new LinkedList<>();
            index.put(key, list);
        }
        list.add(id);
    }

    // Prefix matches go to firstPriority, other substring matches to secondPriority
    private void collectMatches(List<String> firstPriority, List<String> secondPriority, Map<String, List<String>> optionDictionary, String filter) {
        if (firstPriority.size() >= 10) {
            return;
        }
        for (Map.Entry<String, List<String>> pair : optionDictionary.entrySet()) {
            // Rechecked for each entry. search() keeps only the first ten results and prefix hits
            // come first, so once ten exist nothing gathered later could appear. The second list
            // may therefore be left incomplete.
            if (firstPriority.size() >= 10) {
                return;
            }

            String key = pair.getKey();
            List<String> ids = pair.getValue();
            // With filter "EN", key "ENGLISH" is a prefix hit and "FRENCH" is only a substring
            // hit. An empty filter makes every key a prefix hit.
            if (key.startsWith(filter)) {
                appendUnique(firstPriority, ids);
            } else if (key.contains(filter)) {
                appendUnique(secondPriority, ids);
            }
        }
    }

    private void appendUnique(List<String> target, List<String> values) {
        // Works on a copy, so neither target's source list nor values is changed. removeAll drops
        // every value already in target and the rest keep their order, so target never gains a
        // duplicate.
        List<String> newValues = new LinkedList<>(values);
        newValues.removeAll(target);
        target.addAll(newValues);
    }

    @Override
    public void clear() {
        namesIndex.clear();
        aliasesIndex.clear();
    }

    @Override
    public void load() {
        TrackDimens languageNamesDimens = TrackDimensRegistry.of(LanguageNames.class);
        for (String id : languageNamesDimens.keys()) {
            String name = languageNamesDimens.get(id,LanguageNames.NameField.key);
            // Upper-cased with Locale.ENGLISH, the same way search() treats the query, so the
            // comparison ignores case.
            String upperCase = name.toUpperCase(Locale.ENGLISH);
            String alias = languageNamesDimens.get(id, LanguageNames.AliasField.key);
            String upAlias = alias.toUpperCase(Locale.ENGLISH);
            addToIndex(namesIndex, upperCase, id);
            addToIndex(aliasesIndex, upAlias, id);
        }
    }

    public List<String> search(String string) {
        ensureLoaded();
        String key = string.toUpperCase(Locale.ENGLISH);
        LinkedList<String> delaySearch = new LinkedList<>();
        List<String> results = new LinkedList<>();
        // Names are scanned before aliases, so within the same rank an id matched by name comes
        // ahead of one matched only by alias.
        collectMatches(results, delaySearch, namesIndex, key);
        collectMatches(results, delaySearch, aliasesIndex, key);
        // Substring hits are added after all prefix hits, skipping ids already placed by a prefix
        // match.
        appendUnique(results, delaySearch);
        // appendUnique adds whole id lists, so the list can pass ten. subList then keeps the first
        // ten as a view of the LinkedList.
        if (results.size() >= 10) {
            results = results.subList(0, 10);
        }
        return results;
    }
}
