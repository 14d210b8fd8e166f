/*
 * Tests the help list and the about page. A help topic is checked only by the intent it starts:
 * WebViewActivity with the article URL in its url extra. The about page hosts a web fragment under
 * the tag wf, and each check reads the URL its WebView loaded last. That happens first for the
 * default page, then after privacy is picked from the toolbar's popup, then for a page opened by a
 * deep link.
 */
package belmevo.app.ui.user.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.ui.user.about.AboutActivity;
import belmevo.app.uikit.activityandfragment.webview.BaseWebFragment;
import belmevo.app.uikit.activityandfragment.webview.WebViewActivity;

import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.component;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.withText;

/**
 * Jobs 19 and 20: help topics open their articles; the about page switches to copyright, licensing and
 * privacy, and opens at a deep link's page.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpAndAboutTest {
    @Test
    public void topicOpensItsArticle() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        layout(root);

        click(root, "How do I change the carrier?");
        Intent article = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), component(article));
        assertEquals("https://app.shipment-portal.example/en/help/articles/03?from=app", article.getStringExtra("url"));
    }

    @Test
    public void aboutSwitchesPagesAndOpensADeepLinkPage() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The page's web fragment is found by its tag wf, and the shadow of its WebView reports
        // the loaded URLs.
        BaseWebFragment page = (BaseWebFragment) activity.getSupportFragmentManager().findFragmentByTag("wf");
        WebView web = page.getWebView();
        assertEquals("https://www.parcels.example/v5/en/app/about", shadowOf(web).getLastLoadedUrl());

        Toolbar toolbar = activity.findViewById(R.id.appBarLayout);
        // Item 2's action view opens a popup, which is fetched as the application's latest popup
        // window because it is not part of the activity's views.
        toolbar.getMenu().getItem(2).getActionView().performClick();
        // the overflow lists the pages; picking one loads it and retitles the toolbar
        View pop = shadowOf((android.app.Application) androidx.test.core.app.ApplicationProvider.getApplicationContext())
                .getLatestPopupWindow().getContentView();
        layout(pop);
        click(pop, NavLabels.privacy.text());
        assertEquals("https://www.parcels.example/v5/en/app/privacy", shadowOf(web).getLastLoadedUrl());
        // Besides loading the page, the pick retitles the toolbar, so the label now appears in the
        // activity's window.
        assertNotNull(withText(activity.getWindow().getDecorView(), NavLabels.privacy.text()));

        // A VIEW intent with the about deep link; its last path segment, licensing, picks the
        // page, so .../app/licensing is loaded instead of .../app/about.
        AboutActivity linked = Robolectric.buildActivity(AboutActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://about.parcels.example/licensing"))).setup().get();
        WebView linkedWeb = ((BaseWebFragment) linked.getSupportFragmentManager().findFragmentByTag("wf")).getWebView();
        assertEquals("https://www.parcels.example/v5/en/app/licensing", shadowOf(linkedWeb).getLastLoadedUrl());
    }
}
