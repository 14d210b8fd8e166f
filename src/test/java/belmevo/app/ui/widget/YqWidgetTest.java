/*
 * Checks the home-screen widget. With two numbers stored, the service's factory reports three
 * rows. Broadcasts sent straight to YqWidgetProvider start view intents: for a row, a result link
 * carrying that row's number; for the input icon, a link that resolves to TrackInputActivity.
 * Started intents are read from the application's shadow, because the provider is called with the
 * application context.
 */
package belmevo.app.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.widget.RemoteViewsService;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.ui.track.trackinput.viewmodel.TrackInputActivity;

import static belmevo.app.ui.track.TrackTestSupport.open;
import static belmevo.app.ui.track.TrackTestSupport.store;

/**
 * The home-screen widget: its list holds the stored numbers and a "view more" row; a row opens the number's
 * result by the link result?nums=, the input icon the add page.
 */
@RunWith(RobolectricTestRunner.class)
public class YqWidgetTest {
    @Test
    public void theListHoldsTheNumbersAndTheirRowsOpenTheResult() {
        store("RB123456785CN", "LX000111222GB");
        YqWidgetService service = Robolectric.setupService(YqWidgetService.class);
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(new Intent());
        // Two stored numbers plus one more row give 3; rows 0 and 2, the first and the last, must
        // both produce views.
        assertEquals(3, factory.getCount());
        assertNotNull(factory.getViewAt(0));
        assertNotNull(factory.getViewAt(2));

        Application app = ApplicationProvider.getApplicationContext();
        // The provider's onReceive is called directly with the click action and a trackNo extra,
        // and the number must end up in the link's nums query.
        new YqWidgetProvider().onReceive(app, new Intent("belmevo.app.appwidget.CLICK_LIST_ITEM").putExtra("trackNo", "RB123456785CN"));
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("belmevo://m.parcels.example/result?nums=RB123456785CN", opened.getDataString());
    }

    @Test
    public void theInputIconOpensTheAddPage() {
        Application app = ApplicationProvider.getApplicationContext();
        new YqWidgetProvider().onReceive(app, new Intent("belmevo.app.appwidget.CLICK_INPUT_ICON"));
        Intent link = shadowOf(app).getNextStartedActivity();
        assertEquals("belmevo://m.parcels.example/input", link.getDataString());
        // open resolves the link to the activity that handles it, which must be the add page.
        assertTrue(open(link) instanceof TrackInputActivity);
    }
}
