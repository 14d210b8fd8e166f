/*
 * Builds the go-to-link dialog. It inflates the deal layout, lets DealsGoToLinkBinder bind the
 * view model to it, hooks the view model's navigation and link events to the hosting activity, and
 * wraps the layout root in an AlertDialog. The host must be an AppCompatActivity, since both hooks
 * cast getActivity() to it.
 */
package belmevo.app.ui.deal.page.gotolink;

import android.app.Dialog;
import android.view.LayoutInflater;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ViewDataBinding;

import belmevo.app.ui.deal.DealStyles;
import belmevo.app.ui.deal.common.navigation.ActivityBindingHelper;
import belmevo.app.ui.deal.databinding.DealBinding;
import belmevo.app.ui.deal.page.gotolink.binding.DealsGoToLinkBinder;
import belmevo.app.ui.deal.page.gotolink.viewmodel.DealsGoToLinkViewModel;
import belmevo.app.uikit.framework.toolbox.BaseDialogFragment;
import belmevo.app.uikit.utils.ActivityEventBinder;

public class DealsGoToLinkDialog extends BaseDialogFragment<DealsGoToLinkViewModel> {

   @Override
   protected Dialog createDialog(DealsGoToLinkViewModel viewModel, LayoutInflater inflater) {
      setStyle(STYLE_NO_TITLE, DealStyles.dialogTheme);
      DealBinding binding = DealBinding.inflate(inflater);
      new DealsGoToLinkBinder().attach(viewModel, binding);
      new ActivityBindingHelper((AppCompatActivity) getActivity(), viewModel.navigationEvent);

      // The builder takes its context from the inflated root, so it uses the same context the
      // layout was inflated with.
      AlertDialog.Builder builder = new AlertDialog.Builder(binding.getRoot().getContext());
      builder.setView(binding.getRoot());

      new ActivityEventBinder((AppCompatActivity) getActivity(), viewModel.linkEvent);
      return builder.create();
   }

   @Override
   protected DealsGoToLinkViewModel createViewModel() {
      return new DealsGoToLinkViewModel();
   }
}
