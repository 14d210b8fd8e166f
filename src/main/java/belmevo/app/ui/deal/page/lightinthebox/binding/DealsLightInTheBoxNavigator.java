/*
 * Handles the two navigation codes raised by DealsLITBWebViewClient and leaves every other code to
 * ActivityBindingHelper. Code 20001 turns the oauth query into a callback deep link and starts it
 * for result with request code 20001 and the deal transition. Code 20002 opens a web view fragment
 * for result that shows an error page built from the error code.
 */
package belmevo.app.ui.deal.page.lightinthebox.binding;

import android.content.Intent;
import android.net.Uri;

import androidx.appcompat.app.AppCompatActivity;

import belmevo.app.fundamental.Tools.LinkBuilder;
import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.AppSettings;
import belmevo.app.ui.deal.DealAnimations;
import belmevo.app.ui.deal.di.DealDependencies;
import belmevo.app.ui.deal.common.navigation.ActivityBindingHelper;
import belmevo.app.uikit.activityandfragment.web.WebViewArguments;
import belmevo.app.uikit.utils.navigation.FragmentNavigator;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

public class DealsLightInTheBoxNavigator extends ActivityBindingHelper {
   public DealsLightInTheBoxNavigator(AppCompatActivity activity, SingleUIEvent<NavigationEvent2> event) {
      super(activity, event);
   }

   @Override
   protected boolean handleFragmentAction(FragmentNavigator navigator, NavigationEvent2 action) {
      switch (action.code) {
         case 20001:
            // The event data must be a String for both codes. The client passes the encoded query
            // for 20001 and the errorCode parameter for 20002, which may be null.
            String deepLink = LinkBuilder.buildOAuthCallbackLink((String) action.data);
            Intent i = new Intent();
            // The intent carries only the data URI, so the system resolves its target from that
            // URI alone.
            i.setData(Uri.parse(deepLink));
            navigator.activity.startActivityForResult(i, 20001);
            navigator.activity.overridePendingTransition(DealAnimations.enter, DealAnimations.exit);
            return true;
         case 20002:
            navigator.startFragmentForResult(WebViewArguments.class, WebViewArguments.createArguments(AppSettings.SettingsStore.getText(), DealDependencies.getInstance().getAnalytics().buildErrorPageUrl((String) action.data), false), 20002);
            return true;
         default:
            return super.handleFragmentAction(navigator, action);
      }
   }
}
