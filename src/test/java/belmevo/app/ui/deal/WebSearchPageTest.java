/*
 * Builds the web search activity with a query that holds spaces and an ampersand. It then reads
 * back the URL its web view last loaded, which must carry that query in full plus a fixed from
 * value.
 */
package belmevo.app.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.deal.page.petal.PetalSearchActivity;

/** The web search page searches the whole query, however it is spelled. */
@RunWith(RobolectricTestRunner.class)
public class WebSearchPageTest {
    @Test
    public void queryReachesTheSearchWhole() {
        PetalSearchActivity activity = Robolectric.buildActivity(PetalSearchActivity.class,
                new Intent().putExtra("query", "red shoes & socks")).setup().get();
        DealTestSupport.idle();
        Uri page = Uri.parse(shadowOf(activity.webView).getLastLoadedUrl());
        // getQueryParameter decodes the value, so an unescaped & in the loaded URL would cut it
        // short at "red shoes " and fail here.
        assertEquals("red shoes & socks", page.getQueryParameter("query"));
        assertEquals("CC010300", page.getQueryParameter("from"));
    }
}
