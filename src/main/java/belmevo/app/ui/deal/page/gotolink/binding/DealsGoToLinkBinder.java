/*
 * Binds DealsGoToLinkViewModel to the deal layout. The root gets the dialog background once, and
 * each change of loadState rewrites both the code line and the message.
 */
package belmevo.app.ui.deal.page.gotolink.binding;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import belmevo.app.fundamental.list.ListState;
import belmevo.app.index.ResourceStrings;
import belmevo.app.index.resource.V7DealsPurlRedirectKeys;
import belmevo.app.ui.deal.DealResources;
import belmevo.app.ui.deal.databinding.DealBinding;
import belmevo.app.ui.deal.page.gotolink.viewmodel.DealsGoToLinkViewModel;
import belmevo.app.uikit.observable.BaseBinder;
import belmevo.app.uikit.observable.ObservableBinding;
import belmevo.app.uikit.utils.ViewUtils;

public class DealsGoToLinkBinder extends BaseBinder<DealsGoToLinkViewModel, DealBinding> {
   /**
    * Returns an empty span for a null or empty code. Otherwise it returns the localized label, two
    * tabs, then the code, with everything after the label coloured. For a five-character label and
    * the code "AB12", the text is eleven characters long and the span covers 5 to 11, so the tabs
    * and the code are highlighted.
    */
   private SpannableString buildCodeSpan(Context context, String code) {
      if (TextUtils.isEmpty(code)) {
         return new SpannableString("");
      } else {
         String codeStr = ResourceStrings.common.getString("code:");
         // A missing label falls back to empty, so the span then starts at 0 and colours the whole
         // text.
         if (codeStr == null) {
            codeStr = "";
         }

         SpannableString spannableString = new SpannableString(codeStr + "\t\t" + code);
         spannableString.setSpan(new ForegroundColorSpan(ViewUtils.getColor(context, DealResources.codeHighlight)), codeStr.length(), spannableString.length(), 17);
         return spannableString;
      }
   }

   @Override
   protected void initView(DealBinding binding) {
      super.initView(binding);
      binding.getRoot().setBackgroundResource(DealResources.dialogBackground);
   }

   @Override
   protected void bindItem(final ObservableBinding observableBinding, final DealsGoToLinkViewModel viewModel, final DealBinding binding) {
      observableBinding.observe(viewModel.loadState, new ObservableBinding.Mapper1<ListState>() {
         @Override
         public ObservableBinding[] call(ListState state) {
            binding.setCodeText(buildCodeSpan(binding.getRoot().getContext(), viewModel.trackingCode));
            // A null state still refreshes the code line but leaves the error flag and the message
            // as they were. A value of 2 selects the error message. Any other value shows the
            // copy-code label when a tracking code exists, and the normal label otherwise.
            if (state != null) {
               if (state.getValue() != 2) {
                  binding.setError(false);
                  binding.setMessage(!TextUtils.isEmpty(viewModel.trackingCode) ? V7DealsPurlRedirectKeys.mainCopyCodeLabel.getText() : V7DealsPurlRedirectKeys.mainNormalLabel.getText());
               } else {
                  binding.setError(true);
                  binding.setMessage(V7DealsPurlRedirectKeys.mainErrorLabel.getText());
               }
            }

            // No nested bindings depend on this mapping.
            return new ObservableBinding[0];
         }
      });
   }
}
