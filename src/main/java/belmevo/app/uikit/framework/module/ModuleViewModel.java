package belmevo.app.uikit.framework.module;

import androidx.databinding.ObservableField;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

/**
 * The view model of one module of a page (search, results): it holds the module's data, which its {@link Module}
 * turns into list items. Created by ModuleHelper through its no-argument constructor.
 *
 * @param <T> the module's data
 */
public class ModuleViewModel<T> extends MVVMViewModel {
    /** The module's data; every change rebuilds the module's items. */
    public final ObservableField<T> data = new ObservableField<>();
    /** The same data under the names the modules use. */
    public final ObservableField<T> resultItems = data;
    public final ObservableField<T> searchResult = data;
    public final ObservableField<T> items = data;
    /** The navigation channel under the name the modules use. */
    public final SingleUIEvent<NavigationEvent2> event = navigationEvent;

    /** The page's query changed (after the input settled); the text may be "". Runs {@link #search}. */
    public void onQueryChanged(String query) {
        search(query);
    }

    public void search(String query) {
    }

    public void refresh() {
    }

    /** The list was scrolled to its end. */
    public void loadMore() {
    }
}
