package belmevo.app.ui.track.carrierselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import belmevo.app.R;
import belmevo.app.index.resource.ErrorEvents;
import belmevo.app.index.resource.IndexResources;
import belmevo.app.ui.track.page.carriersearch.CarrierSearchActivity;
import belmevo.app.ui.track.page.carrierselect.CarrierSelectActivity;

import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.open;
import static belmevo.app.ui.track.TrackTestSupport.resultPage;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;
import static belmevo.app.ui.track.TrackTestSupport.trackTab;
import static belmevo.app.ui.track.TrackTestSupport.withText;
import static belmevo.app.ui.user.UserTestSupport.click;

/**
 * Carrier select and carrier search: the result page's and the add page's carrier buttons open carrier select
 * by its link; there the carriers are listed A-Z by country (international ones first), and the tapped carrier's id
 * comes back to the page that asked; the search finds carriers by name, and an unknown one can be reported.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierSelectActivityTest {
    /** Taps the button, follows the carrier link it starts, picks National Post Express and hands the answer back. */
    private static void pickCarrier(Activity from, int button) {
        shadowOf(from).clearNextStartedActivities();
        from.findViewById(button).performClick();
        settle();
        // the result page draws which of two ways it asks: at once, or first in a menu (carrier or its website)
        PopupWindow menu = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow();
        if (menu != null && menu.isShowing()) {
            layout(menu.getContentView());
            click(menu.getContentView(), ErrorEvents.chooseCarrierLabel.get());
            settle();
        }
        ShadowActivity.IntentForResult link = shadowOf(from).getNextStartedActivityForResult();
        Activity select = open(link.intent);
        assertTrue(select instanceof CarrierSelectActivity);
        click(select.getWindow().getDecorView(), IndexResources.CARRIER_FILTER.value());
        settle();
        layout(select.getWindow().getDecorView());
        click(select.getWindow().getDecorView(), "National Post Express");
        assertTrue(select.isFinishing());
        assertEquals(100002, shadowOf(select).getResultIntent().getIntExtra("KEY_CARRIER_ID", -1));
        shadowOf(from).receiveResult(link.intent, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        settle();
        layout(from.getWindow().getDecorView());
    }

    /** The add page, opened by the Track tab's add button. */
    private static Activity addPage() {
        Activity main = trackTab();
        main.findViewById(R.id.addButton).performClick();
        return open(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theResultPagesCarrierButtonChangesTheCarrier() throws Exception {
        stubserver.StubServer.startForApp();
        store("RB123456785CN");
        Activity result = resultPage("RB123456785CN");
        assertNotNull(withText(result.getWindow().getDecorView(), "Eastern Post"));

        pickCarrier(result, R.id.firstChooseButton);
        // the number is queried again with the picked carrier
        layout(result.getWindow().getDecorView());
        assertNotNull(withText(result.getWindow().getDecorView(), "National Post Express"));
    }

    @Test
    public void theAddPagesCarrierRowTakesThePickedCarrier() {
        store();
        Activity add = addPage();
        pickCarrier(add, R.id.footerLayout);
        assertNotNull(withText(add.getWindow().getDecorView(), "National Post Express"));
    }

    @Test
    public void theSearchFindsCarriersByName() {
        CarrierSearchActivity activity = Robolectric.buildActivity(CarrierSearchActivity.class,
                new Intent(ApplicationProvider.getApplicationContext(), CarrierSearchActivity.class)).setup().get();
        View root = activity.getWindow().getDecorView();
        ((EditText) activity.findViewById(R.id.searchInput)).setText("eastern");
        settle();
        layout(root);
        assertNotNull(withText(root, "Eastern Post"));
        assertNotNull(withText(root, "Eastern Post EMS"));
    }

    @Test
    public void anUnknownCarrierCanBeReported() {
        store();
        Activity add = addPage();
        add.findViewById(R.id.footerLayout).performClick();
        settle();
        Activity select = open(shadowOf(add).getNextStartedActivityForResult().intent);
        select.findViewById(R.id.menuSlot0).performClick();
        settle();
        Activity search = open(shadowOf(select).getNextStartedActivityForResult().intent);
        ((EditText) search.findViewById(R.id.searchInput)).setText("no such carrier");
        settle();
        layout(search.getWindow().getDecorView());
        click(search.getWindow().getDecorView(), "Report a Carrier Problem");
        open(shadowOf(search).getNextStartedActivity());
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Report", ((TextView) dialog.findViewById(R.id.confirmButton)).getText().toString());
    }
}
