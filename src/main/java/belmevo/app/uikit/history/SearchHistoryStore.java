package belmevo.app.uikit.history;

import java.util.ArrayList;

/**
 * The user's past search terms, newest first.
 */
public interface SearchHistoryStore {
    ArrayList<String> getAll();

    /** Puts the term first (once); the oldest terms drop off past the store's size. */
    void record(String term);

    void clear();
}
