/*
 * On construction, builds one HelpItem per key of the HelpTopics group in the app locale, in key
 * order. openArticle starts a WebViewActivity for the given address with the shared help title,
 * applies the entry transition and logs the title as an analytics event.
 */
package belmevo.app.ui.user.help;

import android.content.Intent;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import java.util.List;

import belmevo.app.fundamental.analytics.EventTracker;
import belmevo.app.index.resource.HelpArticles;
import belmevo.app.index.resource.HelpTopics;
import belmevo.app.ui.user.UserAnimRes;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;

public class HelpViewModel {
    public final ObservableList<HelpItem> items = new ObservableArrayList<>();

    public HelpActivity activity;

    public HelpViewModel(HelpActivity activity) {
        this.activity = activity;
        List<String> keys = AppContainer.getInstance().getAppLocale().getGroup(HelpTopics.class).getKeys();
        for (String key : keys) {
            items.add(new HelpItem(this, key));
        }
    }

    public void openArticle(String title, String url) {
        // The title argument is only logged; the page title is always the HelpArticles entry "03".
        Intent intent = WebViewActivity.createIntent(activity, HelpArticles.TITLE.getText("03"), url);
        activity.startActivity(intent);
        activity.overridePendingTransition(UserAnimRes.ENTER, UserAnimRes.EXIT);
        EventTracker.logEvent("其它-帮助中心", title);
    }
}
