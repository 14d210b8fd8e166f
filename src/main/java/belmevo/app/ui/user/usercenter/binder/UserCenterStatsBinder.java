/*
 * Binds a progress row to the view model's currentValue and totalValue. One consumer sets the
 * progress value, another sets the maximum, and a third writes a summary from both, so 3 and 10
 * give "3/10".
 */
package belmevo.app.ui.user.usercenter.binder;

import belmevo.app.index.resource.DialogEvents;
import belmevo.app.ui.user.databinding.ItemUserCenterProgressBinding;
import belmevo.app.ui.user.usercenter.viewmodel.UserCenterViewModel;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.observable.BaseBinder;

public class UserCenterStatsBinder extends BaseBinder<Object, ItemUserCenterProgressBinding> {

    private final UserCenterViewModel viewModel;

    public UserCenterStatsBinder(UserCenterViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    protected void bind(ObservableBinding observableBinding, Object o, final ItemUserCenterProgressBinding binding) {
        binding.setTitle(DialogEvents.statsTitle.get());
        observableBinding.applyAndBind1(viewModel.currentValue, new ObservableBinding.Consumer1<Integer>() {
            @Override
            public void call(Integer integer) {
                // A null value is skipped, so the progress keeps its last value.
                if (integer != null) {
                    binding.setValue(integer);
                }
            }
        });
        observableBinding.applyAndBind1(viewModel.totalValue, new ObservableBinding.Consumer1<Integer>() {
            @Override
            public void call(Integer integer) {
                // A null total is skipped in the same way, so the maximum keeps its last value.
                if (integer != null) {
                    binding.setMax(integer);
                }
            }
        });
        observableBinding.applyAndBind2(viewModel.currentValue, viewModel.totalValue, new ObservableBinding.Consumer2<Integer, Integer>() {
            @Override
            public void accept(Integer integer, Integer integer2) {
                // A null side is joined as the text "null", so null and 10 give "null/10".
                binding.setSummary(integer + "/" + integer2);
            }
        });
    }
}
