/*
 * Hosts the search result screen in the same shape as the search screen. createViewModel builds
 * module view models from its own static ModuleHelper and passes them to YQSearchResultViewModel.
 * createView binds the layout through SearchResultBinder, attaches those same modules and reuses
 * SearchNavigator for navigation codes. createView relies on createViewModel having filled the
 * modules list first. The transition pair is applied here only on finish, because SearchNavigator
 * applies it when it opens this screen.
 */
package belmevo.app.uikit.activityandfragment.searchresult;

import android.view.View;

import java.util.List;
import java.util.Map;

import belmevo.app.uikit.AttrResourceIds;
import belmevo.app.uikit.activityandfragment.search.ui.SearchNavigator;
import belmevo.app.uikit.activityandfragment.searchresult.ui.SearchResultBinder;
import belmevo.app.uikit.activityandfragment.searchresult.viewmodel.YQSearchResultViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.framework.module.Module;
import belmevo.app.uikit.framework.module.ModuleViewModel;
import belmevo.app.uikit.framework.module.registry.ModuleHelper;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class YQSearchResultActivity extends MVVMActivity<YQSearchResultViewModel> {

    /**
     * module集合
     */
    public static final ModuleHelper moduleHelper = new ModuleHelper();

    /**
     * The modules are filled in createViewModel and attached in createView.
     */
    private List<ModuleViewModel> modules;

    @Override
    public void finish() {
        super.finish();
        // This is called after super.finish() so the transition replaces the default exit
        // animation.
        overridePendingTransition(AttrResourceIds.firstResId, AttrResourceIds.secondResId);
    }

    @Override
    protected View createView(YQSearchResultViewModel viewModel) {
        ActivityBinding binding = ActivityBinding.inflate(getLayoutInflater());
        Map<Class<? extends ModuleViewModel>, Module> bindings = moduleHelper.getProviderMap();
        new SearchResultBinder(bindings).attach(viewModel, binding);


        // 监听导航
        new SearchNavigator(this, viewModel.navigationEvent);

        moduleHelper.attachModules(this, this.modules);
        return binding.getRoot();
    }

    @Override
    protected YQSearchResultViewModel createViewModel() {
        this.modules = moduleHelper.createModules(this);
        return new YQSearchResultViewModel(this.modules);
    }
}
