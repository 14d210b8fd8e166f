/*
 * Wires the result screen's views to YQSearchResultViewModel. initView sets up the list with a
 * grid layout sized from resources. bindItem inflates and binds the result toolbar, then binds the
 * modules into the list with a scroll listener that asks every module to load more items at the
 * end. The toolbar's menu item and title tap post code 20002 to reopen the search screen: the menu
 * item sends an empty query and the title tap sends the shown query. The back button posts code 1.
 */
package belmevo.app.uikit.activityandfragment.searchresult.ui;

import android.content.Context;
import android.view.View;

import java.util.Map;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.uikit.DimenIds;
import belmevo.app.uikit.LayoutIds;
import belmevo.app.uikit.StyleResourceIds;
import belmevo.app.uikit.activityandfragment.searchresult.viewmodel.YQSearchResultViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.binding.ListContentBinding;
import belmevo.app.uikit.binding.ResultContentBinding;
import belmevo.app.uikit.binding.ResultToolbarBinding;
import belmevo.app.uikit.binding.ViewStubHelper;
import belmevo.app.uikit.framework.module.ModuleBinder;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.ViewUtils;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;
import belmevo.app.uikit.widget.recycler.ScrollEndListener;
import belmevo.app.uikit.widget.recycler.YQGridLayoutManager;
import belmevo.app.uikit.widget.toolbar.ToolbarMenus;

public class SearchResultBinder extends BaseBinder<YQSearchResultViewModel, ActivityBinding> {
    private final ModuleBinder<ListContentBinding> moduleBinder;

    /**
     * 创建SearchResultBinder
     *
     * @param bindings 用于创建ModuleView的Map
     */
    public SearchResultBinder(Map<Class<? extends ModuleViewModel>, Module> bindings) {
        // The flag is false here and true in SearchBinder.
        moduleBinder = new ModuleBinder<>(bindings,
                false);
    }

    private void bindToolbar(ObservableBinding observableBinding, final YQSearchResultViewModel viewModel, final ResultToolbarBinding resultToolbarBinding) {
        // There is a single menu item with id 10000, titled from AppSettings.searchTitle.
        ToolbarMenus.MenuItemInfo[] menus = new ToolbarMenus.MenuItemInfo[]{
                ToolbarMenus.createItem(10000, "f00e", AppSettings.searchTitle.get()),
        };
        ToolbarMenus.setupMenu(resultToolbarBinding.toolbar, new ToolbarMenus.ItemClickListener() {
            @Override
            public void onItemSelected(int menuId) {
                // The listener ignores menuId, so any menu selection reopens the search screen
                // with empty text.
                viewModel.navigationEvent.post(new NavigationEvent2(20002, ""));
            }
        }, menus);

        resultToolbarBinding.setBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.navigationEvent.post(new NavigationEvent2(1));
            }
        });
        resultToolbarBinding.toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text comes from the toolbar, which the query binding below keeps equal to
                // viewModel.query. Tapping the title therefore reopens the search screen with the
                // current search.
                viewModel.navigationEvent.post(new NavigationEvent2(20002, resultToolbarBinding.getQuery()));
            }
        });
        // Copies every query change into the toolbar so the displayed text follows the view model.
        observableBinding.bindField1(viewModel.query, new ObservableBinding.Mapper1<String>() {
            @Override
            public ObservableBinding[] call(String s) {
                resultToolbarBinding.setQuery(s);
                return new ObservableBinding[0];
            }
        });
    }

    @Override
    protected void bindItem(ObservableBinding observableBinding, final YQSearchResultViewModel viewModel, ActivityBinding binding) {
        ResultContentBinding resultContentBinding = (ResultContentBinding) ViewStubHelper.inflateViewStubWithLayout(binding.toolbarStub, LayoutIds.resultContent);
        bindToolbar(observableBinding, viewModel, resultContentBinding.resultToolbar);

        ListContentBinding listBinding = ViewStubHelper.inflateToolbar(binding.contentStub);
        ScrollEndListener scrollEndListener = new ScrollEndListener() {
            @Override
            protected void onScrolledToEnd() {
                // Every module gets loadMore, whichever module's items are on screen.
                for (ModuleViewModel module : viewModel.modules) {
                    module.loadMore();
                }
            }
        };

        // The listener is added before the modules are bound, so scrolling is tracked from the
        // first binding.
        listBinding.recyclerView.addOnScrollListener(scrollEndListener);

        moduleBinder.bind(viewModel.modules, listBinding);
    }

    @Override
    protected void initView(ActivityBinding binding) {
        super.initView(binding);

        ListContentBinding listBinding = ViewStubHelper.inflateToolbar(binding.contentStub);
        listBinding.setLoading(Boolean.FALSE);
        //noinspection WrongThread
        listBinding.setEmptyMessage(AppPreferences.emptyMessage.get());
        listBinding.recyclerView.setHasFixedSize(true);

        // The application context from AppContext is used, not the binding's view context.
        Context context = AppContext.getContext();
        YQGridLayoutManager layoutManager = new YQGridLayoutManager(context,
                ViewUtils.getInteger(StyleResourceIds.styleResId));
        // The dimension is rounded to a whole number before it is passed as the minimum item
        // width.
        layoutManager.setMinItemWidth(ViewUtils.roundToInt(ViewUtils.getDimension(DimenIds.gridItemWidth)));
        listBinding.recyclerView.setLayoutManager(layoutManager);
    }
}
