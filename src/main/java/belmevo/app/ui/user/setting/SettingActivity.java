/*
 * Builds the settings screen from a new SettingViewModel. SettingListPresenter fills the inflated
 * layout from that model. A SettingNavigator turns the model's navigation events into screen
 * changes.
 */
package belmevo.app.ui.user.setting;

import android.view.View;

import belmevo.app.ui.user.setting.list.SettingListPresenter;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.binding.ActivityBinding;
import belmevo.app.uikit.framework.toolbox.MVVMActivity;

public class SettingActivity extends MVVMActivity<SettingViewModel> {

    @Override
    protected View createContentView(SettingViewModel viewModel) {
        ActivityBinding binding = ActivityBinding.inflate(getLayoutInflater());
        new SettingListPresenter().attach(viewModel, binding);
        // The navigator is not kept in a field; its constructor gets this activity and the
        // navigation event to act on.
        new SettingNavigator(this, viewModel.navigation);
        return binding.getRoot();
    }

    @Override
    protected SettingViewModel createViewModel() {
        SettingViewModel viewModel = new SettingViewModel();
        return viewModel;
    }

}
