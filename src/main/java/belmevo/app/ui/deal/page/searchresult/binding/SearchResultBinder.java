/*
 * Binds the search result screen: a toolbar showing the query, and two tabs in a ViewPager, one
 * for coupons and one for products. Each tab carries its own data source from the view model.
 * Selecting a tab updates the static DealSearchResultViewModel.searchType and refreshes that tab's
 * source. Because searchType is static, the last chosen tab is reopened on the next result screen.
 * Toolbar actions post event 20001 to go back to the input screen.
 */
package belmevo.app.ui.deal.page.searchresult.binding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.fundamental.datasource.BaseSearchDataSource;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.DealWordKeys;
import belmevo.app.ui.deal.DealBindingIds;
import belmevo.app.ui.deal.grid.DealGridBinder;
import belmevo.app.ui.deal.grid.DealOrderBinder;
import belmevo.app.ui.deal.binding.SearchResultBinding;
import belmevo.app.ui.deal.page.searchresult.viewmodel.DealSearchResultViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.tab.TabAdapter;
import belmevo.app.uikit.observable.tab.TabItem;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class SearchResultBinder extends BaseBinder<DealSearchResultViewModel, SearchResultBinding> {

    @Override
    protected void bindItem(ObservableBinding itemBinding, DealSearchResultViewModel vm, SearchResultBinding binding) {

        bindToolbar(vm, binding.toolbar);

        bindTabs(vm, binding);

    }

    /**
     * Ids passed to addTab must match the TabItem ids in bindTabs so each tab gets its binder.
     */
    private TabAdapter createAdapter() {
        TabAdapter adapter = new TabAdapter();

        adapter.addTab(DealBindingIds.couponsTab, new DealGridBinder<>());

        adapter.addTab(DealBindingIds.productsTab, new DealOrderBinder<>());


        return adapter;
    }

    private void bindTabs(DealSearchResultViewModel vm, final SearchResultBinding binding) {
        if (AppContext.isTablet()) {
            binding.tabLayout.setTabGravity(TabLayout.GRAVITY_CENTER);
        }
        // Linking before setting the adapter lets the tab strip follow the adapter's pages once it
        // is set.
        binding.tabLayout.setupWithViewPager(binding.viewPager);

        final List<TabItem> tabs = new ArrayList<>();
        // Coupons tab backed by the tracker data source; its list position decides searchType 2.
        final TabItem priceDropTab = new TabItem(DealBindingIds.couponsTab, vm.getTracker(), DealWordKeys.topSMenuCoupons.getText());
        tabs.add(priceDropTab);

        // Products tab backed by the submitter data source; it maps to searchType 3.
        final TabItem wishListTab = new TabItem(DealBindingIds.productsTab, vm.getSubmitter(), DealWordKeys.topSMenuProducts.getText());
        tabs.add(wishListTab);

        TabAdapter adapter = createAdapter();

        binding.viewPager.setAdapter(adapter);

        ViewPager.SimpleOnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);

                //switch search type
                DealSearchResultViewModel.searchType = (position == tabs.indexOf(priceDropTab)) ? 2 : 3;
                BaseSearchDataSource dataSource = (BaseSearchDataSource) tabs.get(position).getDataSource();
                dataSource.refresh();
            }
        };
        // The listener is added before the items and the initial page are set, so the first
        // selection below also triggers it.
        binding.viewPager.addOnPageChangeListener(pageChangeListener);

        adapter.setItems(tabs);

        // With searchType 2 the coupons tab at index 0 is chosen; any other value picks the
        // products tab at index 1.
        int position = DealSearchResultViewModel.searchType != 2 ? tabs.indexOf(wishListTab) : tabs.indexOf(priceDropTab);
        if (position != binding.viewPager.getCurrentItem()) {
            binding.viewPager.setCurrentItem(position);
        } else {
            // ViewPager fires no selection when the item is already current, for example
            // searchType 2 on a new pager at index 0, so the listener is called directly to run
            // the first refresh.
            pageChangeListener.onPageSelected(position);
        }
    }

    private void bindToolbar(final DealSearchResultViewModel vm, final Toolbar toolbar) {
        //setup menu
        ToolbarMenus.setup(toolbar, new ToolbarMenus.ItemClickListener() {
            @Override
            public void onItemSelected(int itemId) {
                // Every menu item opens the input screen with empty text, whatever itemId was
                // tapped.
                vm.navigationEvent.navigateWithData(20001, "");
            }
        },

                ToolbarMenus.createItem(1000, "f00e", AppPreferences.search.getText())
        );


        final String text = vm.queryText;
        // Shows the query that this result page is for.
        toolbar.setTitle(text);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Posts id 1; the result navigator has no case for it.
                vm.navigationEvent.navigate(1);
            }
        });

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the toolbar reopens the input screen with the current title as the text
                // to edit.
                vm.navigationEvent.navigateWithData(20001, toolbar.getTitle());
            }
        });
    }
}
