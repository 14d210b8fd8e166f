/*
 * Shows the campaign popup dialog twice from a campaign config stored in the Flutter data store
 * and read back through the repository. The first time the image is tapped, which must start a
 * view intent for the campaign link. The second time the close child is tapped, which must start
 * nothing and dismiss the dialog. After the first show the repository no longer reports the
 * entrance as available.
 */
package belmevo.app.ui.flutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.commonbusinesslayer.campaign.CommonEntrance;
import belmevo.app.commonbusinesslayer.data.Repository;
import belmevo.app.ui.flutter.common.di.FlutterCommonComponent;
import belmevo.app.ui.flutter.fragment.popup.DealsCampaignPopupDialog;

/** The campaign popup opens its link or closes, and is marked shown either way. */
@RunWith(RobolectricTestRunner.class)
public class CampaignPopupTest {
    /**
     * A campaign config as JSON with id, link and image; the link is what the image tap must open.
     */
    private static final String CAMPAIGN = "{\"id\":\"popup-test\",\"link\":\"https://deals.parcel-service.example/spring\",\"image\":\"https://img.shop.example/c.png\"}";

    /**
     * Creates the dialog for the campaign and shows it under tag "20001". It idles so the view
     * exists before requireView, which would throw otherwise. In this test child 0 of the root is
     * the image and child 1 the close control.
     */
    private ViewGroup show(AppCompatActivity activity, CommonEntrance campaign) {
        DealsCampaignPopupDialog dialog = DealsCampaignPopupDialog.Factory.create(campaign);
        dialog.show(activity.getSupportFragmentManager(), "20001");
        FlutterTestSupport.idle();
        return (ViewGroup) dialog.requireView();
    }

    @Test
    public void openFollowsTheLinkAndCloseOnlyCloses() {
        // The config is written under the "campaign" key before the repository is asked for the
        // entrance, which it builds from that stored text.
        FlutterCommonComponent.getInstance().getDataStore().putConfig("campaign", CAMPAIGN);
        Repository repository = FlutterCommonComponent.getInstance().getRepository();
        CommonEntrance campaign = repository.getCommonEntrance();
        assertTrue(repository.isEntranceAvailable(campaign));
        AppCompatActivity activity = FlutterTestSupport.host(new Fragment());

        show(activity, campaign).getChildAt(0).performClick();
        FlutterTestSupport.idle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("https://deals.parcel-service.example/spring", opened.getDataString());
        // Showing the popup once is enough to make the entrance unavailable.
        assertFalse(repository.isEntranceAvailable(campaign));

        // The dialog is shown again even though the entrance is now marked shown, so showing it
        // does not itself check availability.
        show(activity, campaign).getChildAt(1).performClick();
        FlutterTestSupport.idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A null lookup by the tag shows that close dismissed the dialog rather than only hiding
        // it.
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("20001"));
    }
}
