/*
 * Shows the chosen translation language on a two-line settings row and opens the language picker
 * on tap. The value text follows viewModel.languageName through a field binding, which maps the
 * code to a display name. A tap requests code 20003, which SettingViewModel.onActivityResult
 * answers by rereading the language code.
 */
package belmevo.app.ui.user.setting.binding;

import android.view.View;

import belmevo.app.index.resource.DialogStrings;
import belmevo.app.index.resource.LanguageCodes;
import belmevo.app.ui.user.databinding.ItemSettingTwoLineBinding;
import belmevo.app.ui.user.setting.viewmodel.SettingViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

public class LanguageBinder extends BaseBinder<SettingViewModel, ItemSettingTwoLineBinding> {
    @Override
    protected void bindItem(ObservableBinding bind, final SettingViewModel viewModel, final ItemSettingTwoLineBinding binding) {
        bind.bindField1(viewModel.languageName, new ObservableBinding.Mapper1<String>() {
            @Override
            public ObservableBinding[] call(String languageName) {
                // Runs on bind and on every later languageName change, so the text stays in step
                // with the view model.
                binding.setValue(LanguageCodes.names.getText(languageName));
                return new ObservableBinding[0];
            }
        });
        binding.setOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.actions.request(20003);
            }
        });
    }

    @Override
    protected void initView(ItemSettingTwoLineBinding binding) {
        super.initView(binding);
        // The title is fixed text, so it is set once when the view is created rather than on each
        // bind.
        binding.setTitle(DialogStrings.translateLanguage.getText());
    }
}
