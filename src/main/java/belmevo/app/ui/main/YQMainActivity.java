package belmevo.app.ui.main;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import belmevo.app.databinding.MainBinding;
import belmevo.app.ui.main.nav.MainNavigationHandler;
import belmevo.app.ui.main.nav.MainPageBinder;
import belmevo.app.ui.main.viewmodel.YQMainViewModel;
import belmevo.app.ui.track.trackmain.TrackMainFragment;
import belmevo.app.ui.track.trackmain.TrackNoUrlHandler;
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
     * user-center links tab 2. Any other link goes to the Track tab's link handler, and one that
     * names a number selects tab 0 (the Track tab, not made yet, reads it from its arguments).
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        final String dataString = intent.getDataString();
        // A link is ignored if it has no data string, or if it arrives before createView() has stored the
        // view model.
        if(dataString!=null&&viewModel!=null){
            if(dataString.startsWith("belmevo://deal")||dataString.startsWith(
                "belmevo://deals.parcels.example/")
                ||dataString.startsWith("parcelapp://deals.parcelapp.example/")){
                viewModel.selectedTab.set(1);
            }else if(dataString.startsWith("belmevo://usercenter")||dataString.startsWith(
                "belmevo://user.parcels.example/")){
                viewModel.selectedTab.set(2);
            }else{
                for(Fragment fragment:getSupportFragmentManager().getFragments()){
                    if(fragment instanceof TrackMainFragment){
                        if(new TrackNoUrlHandler().handleUrl(dataString,((TrackMainFragment)fragment).getViewModel().navigationEvent)){
                            viewModel.selectedTab.set(0);
                        }
                        return;
                    }
                }
                viewModel.pendingArguments.putString("url",dataString);
                viewModel.selectedTab.set(0);
            }
        }
    }

    @Override
    protected View createView(YQMainViewModel viewModel) {
        // Kept for onNewIntent, which acts on links only once this is set.
        this.viewModel = viewModel;
        final MainBinding contentBinding = MainBinding.inflate(getLayoutInflater());
        new MainPageBinder(getSupportFragmentManager(), getWindow()).attach(viewModel, contentBinding);
        //初始化导航事件
        new MainNavigationHandler(this, viewModel.navigation);
        return contentBinding.getRoot();
    }

    @Override
    protected YQMainViewModel createViewModel() {
        return new YQMainViewModel();
    }
}
