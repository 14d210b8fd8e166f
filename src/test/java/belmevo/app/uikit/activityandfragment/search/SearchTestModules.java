/*
 * Registers one test module on the search page and two on the results page, in a static block that
 * runs when the class is first initialised. Each TestModuleViewModel records every query it
 * receives and turns a non-empty query into 30 text rows. TestModule maps those rows to title
 * items, and the view model records loadMore calls and result codes for the tests to assert on.
 * find picks the test view models out of a page's module list by their position among test modules
 * only.
 */
package belmevo.app.uikit.activityandfragment.search;

import android.content.Intent;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import belmevo.app.R;
import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.fundamental.configuration.ModuleConfiguration;
import belmevo.app.fundamental.configuration.ModuleName;
import belmevo.app.uikit.BR;
import belmevo.app.uikit.activityandfragment.search.viewmodel.QueryListener;
import belmevo.app.uikit.activityandfragment.searchresult.YQSearchResultActivity;
import belmevo.app.uikit.binding.BindArrayHandler;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.registry.ModuleFactory;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.adapter.BindingItem;

/**
 * A small module for the search tests, registered as the app's modules are: by a configuration that
 * ModuleConfiguration.load initialises. The search page gets one, the results page two.
 */
@ModuleName("SearchTestModules")
public class SearchTestModules extends ModuleConfiguration {
    static {
        // A static initialiser runs once per class loader, so these registrations are not repeated
        // for each test that triggers loading in the same loader.
        YQSearchActivity.moduleHelper.register(new Factory(0));
        YQSearchResultActivity.moduleHelper.register(new Factory(0));
        // This factory differs from the one above only in its order, so the results page can hold
        // two test view models, which its tests reach as find indexes 0 and 1.
        YQSearchResultActivity.moduleHelper.register(new Factory(1));
    }

    /** The index-th test module among a page's modules (other modules may be registered too). */
    public static TestModuleViewModel find(List<ModuleViewModel> modules, int index) {
        // Filtering first makes index count test modules only: if app modules sit at positions 0
        // to 2 and a test module at 3, find(modules, 0) still returns it. An index past the found
        // count throws IndexOutOfBoundsException from List.get.
        List<TestModuleViewModel> found = new ArrayList<>();
        for (ModuleViewModel module : modules) {
            if (module instanceof TestModuleViewModel) {
                found.add((TestModuleViewModel) module);
            }
        }
        return found.get(index);
    }

    /** Gives 30 rows "<query> <n>" for a query and none for "". */
    public static class TestModuleViewModel extends ModuleViewModel<List<String>> implements QueryListener {
        /**
         * Every query passed to onQueryChanged, in arrival order, including empty ones.
         */
        public final List<String> queries = new ArrayList<>();
        /**
         * The results test expects this to be 1 after a single scroll to the end.
         */
        public int loadMoreCount;
        /**
         * Stays 0 until onActivityResult is called, then holds the last request code.
         */
        public int resultRequestCode;

        @Override
        public void onQueryChanged(String query) {
            queries.add(query);
            List<String> rows = new ArrayList<>();
            // Because the isEmpty test sits in the loop condition, a null or empty query gives an
            // empty list instead of 30 rows. For example, "ab" gives "ab 0" through "ab 29".
            for (int i = 0; !TextUtils.isEmpty(query) && i < 30; i++) {
                rows.add(query + " " + i);
            }
            // A new list is set on every call, so even a repeated query replaces the data with a
            // new reference.
            data.set(rows);
        }

        @Override
        public void loadMore() {
            loadMoreCount++;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            resultRequestCode = requestCode;
        }
    }

    static class TestModule implements Module<TestModuleViewModel> {
        @Override
        public Map<Integer, BaseBinder> getBinders() {
            return Collections.singletonMap(R.layout.item_common_list_title, new BindArrayHandler());
        }

        @Override
        public List<BindingItem> buildItems(TestModuleViewModel viewModel) {
            List<BindingItem> items = new ArrayList<>();
            // With no list in data yet, no items are built and an empty list is returned.
            if (viewModel.data.get() != null) {
                for (String row : viewModel.data.get()) {
                    // Each row becomes one item, with the row text bound to BR.title in the same
                    // layout that getBinders keys.
                    items.add(new BindingItem(R.layout.item_common_list_title,
                            new BindingPair[]{BindingPair.of(BR.title, row)}));
                }
            }
            return items;
        }
    }

    static class Factory implements ModuleFactory {
        /**
         * The value returned by getOrder: 0 for each page's first test module and 1 for the
         * results page's second.
         */
        private final int order;

        Factory(int order) {
            this.order = order;
        }

        @Override
        public Class<? extends ModuleViewModel> getViewModelClass() {
            return TestModuleViewModel.class;
        }

        @Override
        public int getOrder() {
            return order;
        }

        @Override
        public Module createModule() {
            return new TestModule();
        }
    }
}
