/*
 * Hosts the search screen. createViewModel builds the module view models from the shared static
 * ModuleHelper and passes them to a new YQSearchViewModel. createView then inflates the layout,
 * binds it through SearchBinder, sends navigation events to SearchNavigator and attaches the same
 * modules to this activity. createView relies on createViewModel having run first, because it
 * reuses the modules list that createViewModel fills. Opening and finishing both apply the same
 * transition pair.
 */
package belmevo.app.uikit.activityandfragment.search;

import android.content.Intent;
import android.view.View;

import java.util.List;
import java.util.Map;

import belmevo.app.uikit.AttrResourceIds;
import belmevo.app.uikit.activityandfragment.search.ui.SearchBinder;
import belmevo.app.uikit.activityandfragment.search.ui.SearchNavigator;
import belmevo.app.uikit.activityandfragment.search.viewmodel.YQSearchViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.registry.ModuleHelper;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

/**
 * 搜索
 */
public class YQSearchActivity extends MVVMActivity<YQSearchViewModel> {

    /**
     * module集合
     */
    public static final ModuleHelper moduleHelper = new ModuleHelper();

    /**
     * The module view models, filled in createViewModel and shared with the view model and with
     * attachModules in createView.
     */
    private List<ModuleViewModel> modules;

    private YQSearchViewModel viewModel;

    @Override
    public void finish() {
        super.finish();
        // This is called after super.finish() so the transition replaces the default exit
        // animation.
        overridePendingTransition(AttrResourceIds.firstResId, AttrResourceIds.secondResId);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The existing view model resets the query from the new intent, or posts navigation code 1
        // when the intent is null.
        viewModel.handleNewIntent(intent);
    }

    @Override
    protected View createView(YQSearchViewModel viewModel) {
        overridePendingTransition(AttrResourceIds.firstResId, AttrResourceIds.secondResId);
        ActivityBinding binding = ActivityBinding.inflate(getLayoutInflater());
        Map<Class<? extends ModuleViewModel>, Module> bindings = moduleHelper.getProviderMap();
        new SearchBinder(bindings).attach(viewModel, binding);


        // 监听导航
        new SearchNavigator(this, viewModel.navigationEvent);

        moduleHelper.attachModules(this, this.modules);
        return binding.getRoot();
    }

    @Override
    protected YQSearchViewModel createViewModel() {
        this.modules = moduleHelper.createModules(this);
        viewModel = new YQSearchViewModel(this.modules);

        return viewModel;
    }
}
