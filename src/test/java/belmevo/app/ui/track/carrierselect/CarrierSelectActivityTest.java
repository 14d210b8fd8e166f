package belmevo.app.ui.track.carrierselect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.ui.track.page.carriersearch.CarrierSearchActivity;
import belmevo.app.ui.track.page.carrierselect.CarrierSelectActivity;

import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.withText;

/**
 * Job 8, carrier select and carrier search: the carriers are listed A-Z by country (international ones first), a
 * tap answers the carrier's id; the search finds carriers by name.
 */
@RunWith(RobolectricTestRunner.class)
public class CarrierSelectActivityTest {
    @Test
    public void aPickedCarrierIsTheAnswer() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/carrier?onlyReadable=false&autoItemVisible=true"))
                .setClass(ApplicationProvider.getApplicationContext(), CarrierSelectActivity.class);
        CarrierSelectActivity activity = Robolectric.buildActivity(CarrierSelectActivity.class, intent).setup().get();
        View root = activity.getWindow().getDecorView();
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        settle();
        layout(root);
        settle();

        View row = withText(root, "National Post Express");
        assertNotNull(row);
        ((View) row.getParent().getParent()).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(100002, shadowOf(activity).getResultIntent().getIntExtra("KEY_CARRIER_ID", -1));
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
}
