package belmevo.app.ui.track;

import static belmevo.app.ui.user.UserTestSupport.click;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;

import java.util.Date;

import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.component.TrackComponent;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

/**
 * Helpers of the track screens' tests: an empty tracking store with given numbers, a hosted fragment, the screen
 * that an intent opens (the Track tab, a result page), the main looper run (with the stub server's answers), and views found by text.
 */
public final class TrackTestSupport {
    private TrackTestSupport() {
    }

    /** Empties the tracking store (it outlives a test) and stores these numbers, the later ones newer. */
    public static TrackingDAL store(String... trackNos) {
        TrackingDAL dal = TrackComponent.getInstance().getTrackingDAL();
        dal.delete(dal.getAll().toArray(new TrackingDALModel[0]));
        for (int i = 0; i < trackNos.length; i++) {
            TrackingDALModel model = new TrackingDALModel();
            model.setTrackNo(trackNos[i]);
            model.setLatestUpdateTime(new Date(1000L * (i + 1)));
            dal.save(model);
        }
        settle();
        return dal;
    }

    public static FragmentActivity host(Class<? extends Fragment> fragment) {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), YQFragmentActivity.class)
                .putExtra(YQFragmentActivity.CLASS_NAME, fragment.getName());
        FragmentActivity activity = Robolectric.buildActivity(YQFragmentActivity.class, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Opens the screen that Android starts for this intent (a link goes to the activity whose filter takes it). */
    public static Activity open(Intent intent) {
        ResolveInfo info = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(intent, 0);
        try {
            // a copy: Robolectric names the component in the intent it is given
            Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class),
                    new Intent(intent)).setup().get();
            settle();
            layout(activity.getWindow().getDecorView());
            return activity;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The main screen, on its Track tab, as the splash opens it. */
    public static Activity trackTab() {
        return open(new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/")));
    }

    /** The result page of a stored number, opened by tapping its row on the Track tab. */
    public static Activity resultPage(String trackNo) {
        Activity main = trackTab();
        click(main.getWindow().getDecorView(), trackNo);
        return open(shadowOf(main).getNextStartedActivity());
    }

    /** Runs the main looper for a while so queued work and requests can answer. */
    public static void settle() {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays the view tree out so list rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The message of the app toast on screen, or null. */
    public static String shownToast() {
        java.util.List<View> views = org.robolectric.util.ReflectionHelpers.callInstanceMethod(
                org.robolectric.util.ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance"),
                "getWindowViews");
        for (View view : views) {
            TextView message = view.findViewById(android.R.id.message);
            if (message != null && view instanceof belmevo.app.uikit.utils.toast.ToastCompat && view.isShown()) {
                return message.getText().toString();
            }
        }
        return null;
    }

    /** The shown text view whose text is exactly {@code text}, or null. */
    public static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
