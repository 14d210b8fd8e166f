package belmevo.app.ui.main;

import android.content.Intent;
import android.view.View;

import belmevo.app.databinding.MainBinding;
import belmevo.app.ui.main.nav.MainNavigationHandler;
import belmevo.app.ui.main.nav.MainPageBinder;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class YQMainActivity extends MVVMActivity<YQMainViewModel> {

    /**
     * finishAffinity() after finish() also closes the other activities in this task's affinity,
     * not just this one.
     */
    @Override
    public void finish() {
        super.finish();
        finishAffinity();
    }

    private YQMainViewModel viewModel;

    /**
     * Links arriving while the activity exists switch tabs: deal links select tab 1 and
     * user-center links tab 2. Any other data leaves the tab unchanged.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final String dataString = intent.getDataString();
        // A link is ignored if it has no data string, or if it arrives before t() has stored the
        // view model.
        if(dataString!=null&&viewModel!=null){
            if(dataString.startsWith("parcelapp://deal")||dataString.startsWith(
                "parcelapp://deals.parcelhub.example/")){
                viewModel.selectedTab.h(1);
            }else if(dataString.startsWith("parcelapp://usercenter")||dataString.startsWith(
                "parcelapp://user.parcelhub.example/")){
                viewModel.selectedTab.h(2);
            }
        }
    }

    @Override
    protected View t(YQMainViewModel viewModel) {
        // Kept for onNewIntent, which acts on links only once this is set.
        this.viewModel = viewModel;
        final MainBinding contentBinding = MainBinding.inflate(getLayoutInflater());
        new MainPageBinder(getSupportFragmentManager(), getWindow()).attach(viewModel, contentBinding);
        //初始化导航事件
        new MainNavigationHandler(this, viewModel.navigation);
        return contentBinding.z();
    }

    @Override
    protected YQMainViewModel u() {
        return new YQMainViewModel();
    }
}
