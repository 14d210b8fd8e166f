package belmevo.app.fundamental.list;

import androidx.databinding.ObservableField;

import java.util.List;

/**
 * A paged list's view model: its items, its loading state and the next page on demand.
 */
public interface ListViewModel<T> {
    ObservableField<List<T>> getItems();

    ObservableField<ListState> getListState();

    default ObservableField<ListState> getState() {
        return getListState();
    }

    /** Loads the next page (or retries the last one). */
    void loadMore();

    boolean hasMore();
}
