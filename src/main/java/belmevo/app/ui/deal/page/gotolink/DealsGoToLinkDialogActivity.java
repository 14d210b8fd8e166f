/*
 * Runs DealsGoToLinkDialog as the fragment of a YQFragmentActivity, so it can be started as an
 * activity.
 */
package belmevo.app.ui.deal.page.gotolink;

import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

public class DealsGoToLinkDialogActivity extends YQFragmentActivity {
   @Override
   public Class getFragmentClass() {
      return DealsGoToLinkDialog.class;
   }
}
