/*
 * Starts SplashActivity under Robolectric with different settings and checks which screens it
 * starts. With both versions at 7900, it views MAIN_LINK once the looper clock has moved 300 ms
 * and then finishes. With no agreed privacy version, it first shows a dialog: refusing shows a
 * toast and keeps the dialog up, while agreeing stores the version and lets the start go on. When
 * only the privacy show version is set, it also starts the guide screen. A push payload with a
 * link adds a second view intent, and a payload that is not JSON adds nothing. Dialogs are found
 * through the fragment manager, toasts through the window list, and started intents through the
 * shadow queue.
 */
package belmevo.app.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;

/**
 * The start jobs, from the launcher: cold start, privacy agreement, first-run guide and push launch.
 */
@RunWith(RobolectricTestRunner.class)
public class StartJobsTest {
    /**
     * The same link that TrackTestSupport.trackTab opens for the main screen.
     */
    private static final String MAIN_LINK = "belmevo://m.parcels.example/";

    /**
     * Moves the main looper clock forward by millis and runs what falls due; idle(0) runs only the
     * tasks already due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * With both values at 7900, the cold start skips the privacy dialog and the guide, as the
     * first test shows.
     */
    private static void agreedAndLaunchedBefore() {
        YQApplication.getInstance().getSettings().setPrivacyAgreementShowVersion(7900);
        YQApplication.getInstance().getSettings().setLastLaunchVersion(7900);
    }

    private static SplashActivity startSplash(Intent intent) {
        // setup() runs the activity through create, start and resume, so the start jobs have been
        // queued when it returns.
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class, intent).setup();
        return controller.get();
    }

    private static AlertDialog privacyDialog(SplashActivity splash) {
        DialogFragment fragment = (DialogFragment) splash.getSupportFragmentManager()
                .findFragmentByTag("PrivacyAgreementDialogFragment");
        // Null when no fragment carries the tag, which callers such as the links test do not
        // check.
        return fragment == null ? null : (AlertDialog) fragment.getDialog();
    }

    /**
     * Toast windows are not in the activity's view tree, so the global window list is read by
     * reflection. Unlike TrackTestSupport.shownToast, this version does not require the view to be
     * shown.
     */
    private static String shownToast() {
        List<View> views = ReflectionHelpers.callInstanceMethod(
                ReflectionHelpers.callStaticMethod(android.view.WindowManagerGlobal.class, "getInstance"), "getWindowViews");
        for (View view : views) {
            TextView message = view.findViewById(android.R.id.message);
            if (message != null && view instanceof belmevo.app.uikit.utils.toast.ToastCompat) {
                return message.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void coldStartShowsTheSplashThenOpensTheMainScreen() {
        agreedAndLaunchedBefore();
        SplashActivity splash = startSplash(new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class));
        ImageView iv = splash.findViewById(R.id.iv);
        assertNotNull(iv);
        // Before the looper runs, nothing has been started yet.
        assertNull(shadowOf(splash).getNextStartedActivity());

        idle(300);

        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, main.getAction());
        assertEquals(MAIN_LINK, main.getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void privacyAgreementRefuseStaysAgreeStoresTheVersionAndGoesOn() {
        // Only the launch version is set, so the privacy dialog comes up instead of the main
        // screen.
        YQApplication.getInstance().getSettings().setLastLaunchVersion(7900);
        SplashActivity splash = startSplash(new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class));
        idle(300);
        AlertDialog dialog = privacyDialog(splash);
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        // Runs the work the refuse click posted, so the toast is on the window list.
        idle(0);
        assertEquals("您需要同意本隐私政策才能继续使用ParcelScope", shownToast());
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(splash).getNextStartedActivity());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Agreeing stores 7900 even though this test never set the show version.
        assertEquals(7900, YQApplication.getInstance().getSettings().getPrivacyAgreedVersion());
        assertFalse(dialog.isShowing());
        // After agreeing, the splash resumes its usual 300 ms wait before starting the main
        // screen.
        idle(300);
        assertEquals(MAIN_LINK, shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void privacyLinksOpenTheLicenceAndPrivacyPages() {
        // With no settings set, the privacy dialog is shown here as well.
        SplashActivity splash = startSplash(new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class));
        idle(300);
        ListView list = privacyDialog(splash).getListView();
        // the last row holds the two links
        Spanned text = (Spanned) list.getAdapter().getItem(list.getAdapter().getCount() - 1);
        ClickableSpan[] spans = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, spans.length);
        // The list is passed as the clicked widget; each span starts a view intent that is read
        // back below.
        spans[0].onClick(list);
        assertEquals("parcelscope://about.parcelscope.example/licensing", shadowOf(splash).getNextStartedActivity().getDataString());
        spans[1].onClick(list);
        assertEquals("parcelscope://about.parcelscope.example/privacy", shadowOf(splash).getNextStartedActivity().getDataString());
    }

    @Test
    public void firstRunGuideHasThreePagesAndStartSkipBackBehave() {
        // Only the show version is set, so the privacy dialog is skipped but the first-run guide
        // is started.
        YQApplication.getInstance().getSettings().setPrivacyAgreementShowVersion(7900);
        SplashActivity splash = startSplash(new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class));
        idle(300);
        // the most recently started screen comes first
        Intent guideIntent = shadowOf(splash).getNextStartedActivity();
        assertEquals(MAIN_LINK, shadowOf(splash).getNextStartedActivity().getDataString());
        assertEquals(GuidePagesActivity.class.getName(), guideIntent.getComponent().getClassName());
        // The start records the launch version, so the next start skips the guide.
        assertEquals(7900, YQApplication.getInstance().getSettings().getLastLaunchVersion());

        GuidePagesActivity guide = Robolectric.buildActivity(GuidePagesActivity.class, guideIntent).setup().get();
        androidx.viewpager.widget.ViewPager pager = guide.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        TextView title = guide.findViewById(R.id.tv_title);
        assertFalse(title.getText().toString().isEmpty());

        guide.onBackPressed();
        // Back is swallowed on the guide: the activity does not finish.
        assertFalse(guide.isFinishing());

        guide.findViewById(R.id.startButton).performClick();
        assertEquals(UserEntranceActivity.class.getName(),
                shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());

        // A fresh guide is needed because the first one is already finishing.
        GuidePagesActivity again = Robolectric.buildActivity(GuidePagesActivity.class, guideIntent).setup().get();
        again.findViewById(R.id.skipButton).performClick();
        assertTrue(again.isFinishing());
        // Skip finishes the guide without starting UserEntranceActivity.
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void pushLaunchHandsThePayloadToThePushHandler() {
        agreedAndLaunchedBefore();
        Intent launch = new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class)
                .putExtra("payload", "{\"title\":\"Parcel delivered\",\"link\":\"belmevo://user.parcels.example/\"}");
        SplashActivity splash = startSplash(launch);
        idle(300);
        // As with the guide, the payload's link is read before MAIN_LINK.
        assertEquals("belmevo://user.parcels.example/", shadowOf(splash).getNextStartedActivity().getDataString());
        assertEquals(MAIN_LINK, shadowOf(splash).getNextStartedActivity().getDataString());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aBadPushPayloadIsOnlyLogged() {
        agreedAndLaunchedBefore();
        Intent launch = new Intent(ApplicationProvider.getApplicationContext(), SplashActivity.class)
                .putExtra("payload", "{not json");
        SplashActivity splash = startSplash(launch);
        idle(300);
        assertEquals(MAIN_LINK, shadowOf(splash).getNextStartedActivity().getDataString());
        // Only the main screen is queued: the bad payload starts nothing and does not stop the
        // start.
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }
}
