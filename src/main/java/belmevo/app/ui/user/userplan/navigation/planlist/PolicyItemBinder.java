package belmevo.app.ui.user.userplan.navigation.planlist;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.index.resource.PolicyTexts;
import belmevo.app.ui.user.databinding.ItemMemberInstructionBinding;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;

/**
 * Binds one numbered policy line (number, line key) with the line's text.
 */
public class PolicyItemBinder extends BaseBinder<BindingPair<Integer, String>, ItemMemberInstructionBinding> {
    @Override
    protected void bindItem(ObservableBinding scope, BindingPair<Integer, String> item, ItemMemberInstructionBinding binding) {
        binding.setIndex(item.first + ".");
        binding.setContent(PolicyTexts.section.get(item.second));
    }
}
