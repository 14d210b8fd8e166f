/*
 * Shows the current theme mode as text on a settings row and opens the theme picker on tap with
 * request code 20001. SettingViewModel applies the picked result to themeMode, and the field
 * binding here then refreshes the row text.
 */
package belmevo.app.ui.user.setting.binding;

import android.os.Build;
import android.view.View;

import belmevo.app.index.resource.SettingAction;
import belmevo.app.index.resource.ThemeOption;
import belmevo.app.ui.user.databinding.ItemSettingTwoLineBinding;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class ThemeBinder extends BaseBinder<SettingViewModel, ItemSettingTwoLineBinding> {
    @Override
    protected void bindItem(ObservableBinding bind, final SettingViewModel viewModel, final ItemSettingTwoLineBinding binding) {
        bind.bindField1(viewModel.themeMode, new ObservableBinding.Mapper1<Integer>() {
            @Override
            public ObservableBinding[] call(Integer themMode) {
                // A null mode leaves the previous text in place.
                if (themMode != null) {
                    // These values are AppCompatDelegate night modes, since SettingViewModel
                    // passes the same value to setDefaultNightMode: -1 follow system, 1 light, 2
                    // dark.
                    switch (themMode) {
                        case -1:
                            binding.setValue(ThemeOption.followSystem.getText());
                            break;
                        case 1:
                            binding.setValue(ThemeOption.light.getText());
                            break;
                        case 2:
                            binding.setValue(ThemeOption.dark.getText());
                            break;
                        // Any other value, for example 0, reads as follow system on Android 9 (API
                        // 28) and later, and as light below that.
                        default:
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
                                binding.setValue(ThemeOption.followSystem.getText());
                            else binding.setValue(ThemeOption.light.getText());
                            break;
                    }
                }
                return new ObservableBinding[0];
            }
        });
        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.actions.request(20001);
            }
        });
    }

    @Override
    protected void initView(ItemSettingTwoLineBinding binding) {
        super.initView(binding);
        // Set once when the view is created, because the title does not depend on the bound view
        // model.
        binding.setTitle(SettingAction.theme.getText());
    }
}
