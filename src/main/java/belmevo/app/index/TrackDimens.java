package belmevo.app.index;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * One text file, read for one language. Its JSON shape:
 * <pre>
 * {
 *   "title": "...",                              key "__title" (or the bare key "title")
 *   "actions": { "actionConfirm": "..." },       key "__actions_actionConfirm"
 *   "items": { "<id>": { "name": "..." } }       column "_name" of row <id>
 * }
 * </pre>
 * The rows ("items") keep the order of the file.
 */
public class TrackDimens {
    private final JSONObject root;
    private final JSONObject items;

    TrackDimens(JSONObject root) {
        this.root = root;
        JSONObject rows = root.optJSONObject("items");
        this.items = rows != null ? rows : new JSONObject();
    }

    /**
     * The text of a "__group_name", "__name" or bare key; null when the file has none.
     */
    public String text(String key) {
        if (key.startsWith("__")) {
            String rest = key.substring(2);
            int split = rest.indexOf('_');
            if (split > 0) {
                return asText(root.optJSONObject(rest.substring(0, split)), rest.substring(split + 1));
            }
            return asText(root, rest);
        }
        if (key.startsWith("_")) {
            return null;
        }
        return asText(root, key);
    }

    /**
     * The cell of column fieldKey ("_name" or "name") in row id, or "" when there is none.
     */
    public String get(String id, String fieldKey) {
        String cell = asText(items.optJSONObject(id), column(fieldKey));
        return cell != null ? cell : "";
    }

    public boolean has(String id, String fieldKey) {
        return asText(items.optJSONObject(id), column(fieldKey)) != null;
    }

    /**
     * The row ids, in file order.
     */
    public List<String> keys() {
        List<String> ids = new ArrayList<>();
        for (Iterator<String> it = items.keys(); it.hasNext(); ) {
            ids.add(it.next());
        }
        return Collections.unmodifiableList(ids);
    }

    public List<String> getKeys() {
        return keys();
    }

    public List<String> getAllKeys() {
        return keys();
    }

    private static String column(String fieldKey) {
        return fieldKey.startsWith("_") ? fieldKey.substring(1) : fieldKey;
    }

    private static String asText(JSONObject object, String name) {
        if (object == null) {
            return null;
        }
        Object value = object.opt(name);
        if (value == null || value == JSONObject.NULL || value instanceof JSONObject) {
            return null;
        }
        return String.valueOf(value);
    }
}
