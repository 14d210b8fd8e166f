/*
 * Loads a list page by page through a DataLoader and publishes the merged items and a ListState in
 * observable fields for data binding. refresh empties the list and asks for page 1; loadMore asks
 * for loadedPages + 1, but only while no request is running and the last answer said more pages
 * exist. Each callback drops an answer whose request is no longer the running one, so a cancelled
 * or replaced request can't overwrite newer items. Null items in an answer are skipped.
 */
package belmevo.app.fundamental.datasource;

import androidx.databinding.ObservableField;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.list.ListState;
import belmevo.app.fundamental.list.ListViewModel;

/**
 * A paged list loaded page by page through its DataLoader: refresh starts again from page 1,
 * loadMore appends the next page while the last one was full. Items that failed to load (null)
 * are left out.
 */
public class BaseSearchDataSource<T> implements ListViewModel<T> {
    public interface Cancellable {
        void cancel();
    }

    public interface LoadCallback<T> {
        void onLoaded(List<? extends T> list, boolean hasMore);

        void onError(Exception e);
    }

    /**
     * postRequest may call the callback before it returns; loadPage detects that through its done
     * flag.
     */
    public interface DataLoader<T> {
        Cancellable postRequest(int pageNum, LoadCallback<T> callback);
    }

    public final ObservableField<List<T>> items = new ObservableField<>();
    /**
     * The same field object as items, so a set on either is seen through both.
     */
    public final ObservableField<List<T>> products = items;
    public final ObservableField<ListState> state = new ObservableField<>();
    private final DataLoader<T> loader;
    /**
     * Handle of the request in flight, null when none; loadMore starts nothing while it is set.
     */
    private Cancellable running;
    /**
     * Last page whose answer arrived; 0 after refresh.
     */
    private int loadedPages;
    private boolean hasMore = true;

    public BaseSearchDataSource(DataLoader<T> loader) {
        this.loader = loader;
    }

    @Override
    public ObservableField<List<T>> getItems() {
        return items;
    }

    @Override
    public ObservableField<ListState> getListState() {
        return state;
    }

    public ObservableField<ListState> getLoadState() {
        return state;
    }

    @Override
    public boolean hasMore() {
        return hasMore;
    }

    /** Drops what is shown and loads page 1. */
    public void refresh() {
        release();
        loadedPages = 0;
        hasMore = true;
        items.set(new ArrayList<T>());
        loadPage(1, ListState.LOADING);
    }

    public void load() {
        refresh();
    }

    @Override
    public void loadMore() {
        // Example: page 2 arrived with more = true, so page 3 is asked for with LOADING_MORE.
        // After an error running is null and loadedPages unchanged, so the same page is asked for
        // again.
        if (running == null && hasMore) {
            loadPage(loadedPages + 1, loadedPages == 0 ? ListState.LOADING : ListState.LOADING_MORE);
        }
    }

    /** Stops the page being loaded; its answer is ignored. */
    public void release() {
        if (running != null) {
            running.cancel();
            running = null;
        }
    }

    private void loadPage(final int page, ListState loading) {
        state.set(loading);
        // One-element arrays let the callback read the handle assigned after postRequest returns,
        // and let loadPage see whether the callback already ran.
        final Cancellable[] self = new Cancellable[1];
        final boolean[] done = new boolean[1];
        self[0] = loader.postRequest(page, new LoadCallback<T>() {
            @Override
            public void onLoaded(List<? extends T> list, boolean more) {
                // self[0] is still null when the answer comes inside postRequest, so that answer
                // is kept; otherwise it is kept only while its request is the running one, which
                // release or refresh ends.
                if (running != self[0] && self[0] != null) {
                    return;
                }
                running = null;
                done[0] = true;
                // Page 1 starts from an empty list, later pages copy the shown items; a new list
                // is set so observers see a changed value.
                List<T> all = new ArrayList<>(page == 1 || items.get() == null ? new ArrayList<T>() : items.get());
                for (T item : list) {
                    if (item != null) {
                        all.add(item);
                    }
                }
                loadedPages = page;
                hasMore = more;
                items.set(all);
                state.set(more ? ListState.IDLE : ListState.END);
            }

            @Override
            public void onError(Exception e) {
                if (running != self[0] && self[0] != null) {
                    return;
                }
                running = null;
                done[0] = true;
                state.set(ListState.error(e));
            }
        });
        // A request answered synchronously must not become running, or loadMore would stay
        // blocked.
        if (!done[0]) {
            running = self[0];
        }
    }
}
