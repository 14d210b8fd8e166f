/*
 * Drives the go-to-link page from an incoming intent. initFromIntent reads id, code and lt from
 * the intent's data URI and accepts the intent only when id is non-empty. onCreate then either
 * shows the tracking code and opens the deal link after a delay, or opens it at once. Opening
 * sends navigation code 2 with the built URL, then code 1. onDestroy cancels a scheduled open and
 * sends code 1 again.
 */
package belmevo.app.ui.deal.page.gotolink.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.databinding.ObservableField;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.LinkBuilder;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.ToolsHelper;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.fundamental.preferences.PreferencesTools;
import belmevo.app.fundamental.list.ListState;
import belmevo.app.ui.deal.di.DealDependencies;
import belmevo.app.uikit.framework.toolbox.InstanceUtils;
import belmevo.app.uikit.framework.toolbox.MVVMViewModel;
import belmevo.app.user.model.AccountInfo;

public class DealsGoToLinkViewModel extends MVVMViewModel {
   public static final String LOG_TAG = DealsGoToLinkViewModel.class.getName();
   @InstanceUtils.InstanceStateField
   public String trackingCode;
   @InstanceUtils.InstanceStateField
   public String queryId;
   @InstanceUtils.InstanceStateField
   public String queryType;
   public ObservableField<ListState> loadState = new ObservableField();
   public final SingleUIEvent<String> linkEvent = new SingleUIEvent();
   /**
    * Holds the open-link task between onCreate and onDestroy. It is null after an immediate open
    * but stays set after a delayed one, so onDestroy removes it whether or not it has already run.
    */
   private Runnable pendingQuery;

   private void openLink() {
      PreferencesTools pt = DealDependencies.getInstance().getPreferences();
      AccountInfo accountInfo = DealDependencies.getInstance().getTheme().getAccount();
      // The token argument is null when getAccount returns no account.
      String url = LinkBuilder.buildDealLink(pt.getLanguageCode(), pt.getCountryCode(), this.queryId, this.queryType, accountInfo == null ? null : accountInfo.getToken());
      this.navigationEvent.navigate(2, url);
      this.navigationEvent.navigate(1);
   }

   @Override
   public void onCreate(LifecycleOwner owner) {
      super.onCreate(owner);
      this.pendingQuery = () -> openLink();
      // With a code, show it first and open the link after a short delay.
      if (!TextUtils.isEmpty(this.trackingCode)) {
         // Setting loadState makes the binder render the code line and the message. linkEvent
         // hands the code to the activity-side binder before the link opens 2000 ms later.
         this.loadState.set(ListState.LOADING);
         this.linkEvent.setValue(this.trackingCode);
         ToolsHelper.postDelayed(this.pendingQuery, 2000L);
      } else {
         this.pendingQuery.run();
         this.pendingQuery = null;
      }

   }

   @Override
   public void onDestroy(LifecycleOwner owner) {
      if (this.pendingQuery != null) {
         ToolsHelper.removeCallbacks(this.pendingQuery);
      }

      this.navigationEvent.navigate(1);
   }

   @Override
   public boolean initFromIntent(Bundle savedInstanceState, Intent intent) {
      if (intent == null) {
         return false;
      } else {
         Uri data = intent.getData();

         try {
            // An intent without a data URI leaves data null; the resulting exception is caught
            // below, so such intents return false. The query is reapplied in encoded form before
            // the parameters are read.
            Uri uri = data.buildUpon().encodedQuery(data.getEncodedQuery()).build();
            this.queryId = uri.getQueryParameter("id");
            this.trackingCode = uri.getQueryParameter("code");
            this.queryType = uri.getQueryParameter("lt");
            return !TextUtils.isEmpty(this.queryId);
         } catch (Exception e) {
            Logger.log(LOG_TAG, "输入的参数格式不对,uri:" + data);
            return false;
         }
      }
   }
}
