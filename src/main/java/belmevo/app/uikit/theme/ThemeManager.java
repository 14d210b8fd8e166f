/*
 * Search terms are stored as one JSON array string under a single preference key; getAll parses
 * it, record rewrites the whole array with the term moved to the front, and clear writes an empty
 * array.
 */
package belmevo.app.uikit.theme;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.fundamental.preferences.PreferencesTools;
import belmevo.app.uikit.history.SearchHistoryStore;

/**
 * The app's default preferences, read as the user's region and language settings; the app's
 * search history (at most 10 terms, newest first) is kept in the current application's default
 * preferences.
 */
public class ThemeManager extends PreferencesTools implements SearchHistoryStore {
    private static final String KEY_HISTORY = "search_history";
    private static final int MAX_HISTORY = 10;

    public ThemeManager(Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    private static SharedPreferences history() {
        return PreferenceManager.getDefaultSharedPreferences(AppContext.getContext());
    }

    @Override
    public ArrayList<String> getAll() {
        ArrayList<String> terms = new ArrayList<>();
        try {
            // A missing key reads as an empty array.
            JSONArray stored = new JSONArray(history().getString(KEY_HISTORY, "[]"));
            for (int i = 0; i < stored.length(); i++) {
                terms.add(stored.getString(i));
            }
        } catch (JSONException e) {
            // Unparseable stored text is reset to an empty array, and the terms read before the
            // failure are still returned.
            clear();
        }
        return terms;
    }

    @Override
    public void record(String term) {
        if (term == null || term.trim().isEmpty()) {
            return;
        }
        ArrayList<String> terms = getAll();
        // Removes an earlier copy of the same text, so a repeated term moves to the front instead
        // of appearing twice.
        terms.remove(term);
        terms.add(0, term);
        // With 10 terms stored, a new term makes 11 and the oldest, last entry is dropped.
        while (terms.size() > MAX_HISTORY) {
            terms.remove(terms.size() - 1);
        }
        history().edit().putString(KEY_HISTORY, new JSONArray(terms).toString()).apply();
    }

    @Override
    public void clear() {
        history().edit().putString(KEY_HISTORY, "[]").apply();
    }
}
