package belmevo.app.uikit.framework.module;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.adapter.BindingItem;

/**
 * A module's view: the list items it shows for its view model's data and the binder of each item type (layout).
 * A module implements getBinders (or getItemBuilders / getViewBinders) and buildItems (or createItems / getItems):
 * each name defaults to the next, so any one of them serves.
 */
public interface Module<VM extends ModuleViewModel> {
    default Map<Integer, BaseBinder> getBinders() {
        return getItemBuilders();
    }

    default Map<Integer, BaseBinder> getItemBuilders() {
        return getViewBinders();
    }

    default Map<Integer, BaseBinder> getViewBinders() {
        return Collections.emptyMap();
    }

    default List<BindingItem> buildItems(VM viewModel) {
        return createItems(viewModel);
    }

    default List<BindingItem> createItems(VM viewModel) {
        return getItems(viewModel);
    }

    default List<BindingItem> getItems(VM viewModel) {
        return Collections.emptyList();
    }
}
