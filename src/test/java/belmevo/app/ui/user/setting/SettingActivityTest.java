/*
 * Tests the settings page, mostly by the intents its rows start and the results fed back to it.
 * Dialogs run in YQFragmentActivity, which hosts the class named in CLASS_NAME. A test builds that
 * host from the started intent and returns the host's result to settings with receiveResult.
 * Sign-in comes from the stub server or a local sign-in, and the guest tests use neither. A
 * dark-theme test starts a subclassed application that stores dark mode first, then checks the
 * contrast of each shown text against the colour behind it.
 */
package belmevo.app.ui.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import com.google.android.material.shape.MaterialShapeDrawable;

import belmevo.app.application.YQApplication;
import belmevo.app.data.user.UserSettings;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.DialogStrings;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.index.resource.SettingAction;
import belmevo.app.index.resource.ThemeOption;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.applanguage.AppLanguageActivity;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.translatelanguage.TranslateLanguageActivity;
import belmevo.app.ui.user.userplan.UserPlanActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.activityandfragment.dialog.RingtoneDialog;
import stubserver.StubServer;

import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.component;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.openMeTab;
import static belmevo.app.ui.user.UserTestSupport.openSettings;
import static belmevo.app.ui.user.UserTestSupport.signIn;
import static belmevo.app.ui.user.UserTestSupport.signInLocally;
import static belmevo.app.ui.user.UserTestSupport.texts;
import static belmevo.app.ui.user.UserTestSupport.withText;

/**
 * Jobs 14 and 15: the settings list and its rows (language pages, theme, sign-out, the gated switches).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Opens settings directly, without the Me tab, and lays it out so rows can be clicked by their
     * text.
     */
    private static SettingActivity open() {
        SettingActivity activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /**
     * Builds a result the way the confirmation dialog returns one: the action type, plus a Bundle
     * under EXTRA only when one is given.
     */
    private static Intent answer(int actionType, Bundle extra) {
        Intent data = new Intent().putExtra("ACTION_TYPE", actionType);
        return extra == null ? data : data.putExtra("EXTRA", extra);
    }

    @Test
    public void themeRowOffersTheThemesAndAppliesThePickedOne() {
        signIn(server, 0);
        // Settings is opened from the Me tab, as a user reaches it, so results come back through
        // this controller.
        ActivityController<SettingActivity> settings = openSettings(openMeTab().get());
        ShadowActivity shadow = shadowOf(settings.get());

        click(settings.get().getWindow().getDecorView(), SettingAction.theme.getText());
        Intent dialogIntent = shadow.getNextStartedActivity();
        // The theme row starts the dialog host with RingtoneDialog as the class to show, and
        // building the host shows it as an AlertDialog.
        assertEquals(RingtoneDialog.class.getName(), dialogIntent.getStringExtra(YQFragmentActivity.CLASS_NAME));
        YQFragmentActivity host = Robolectric.buildActivity(YQFragmentActivity.class, dialogIntent).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(SettingAction.theme.getText(), ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        ListView list = dialog.getListView();
        List<String> offered = new ArrayList<>();
        // Collects each offered label from the list adapter, in order.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            offered.add(list.getAdapter().getItem(i).toString());
        }
        assertEquals(Arrays.asList(ThemeOption.followSystem.getText(), ThemeOption.light.getText(), ThemeOption.dark.getText()), offered);
        // the stored mode (follow the system) is the checked one
        assertEquals(0, list.getCheckedItemPosition());

        // Position 2 is the dark option in the order just checked.
        shadowOf(list).performItemClick(2);
        // The host's result intent is sent back to settings as if the dialog had closed; idling
        // then runs the work that this posts.
        shadow.receiveResult(dialogIntent, Activity.RESULT_OK, shadowOf(host).getResultIntent());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        try {
            // The stored mode is 2, the value of AppCompatDelegate.MODE_NIGHT_YES, and the same
            // mode is applied to the whole process.
            assertEquals(2, AppContainer.getInstance().getAppSettings().getThemeMode());
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
            layout(settings.get().getWindow().getDecorView());
            // The row now shows the dark label.
            assertNotNull(withText(settings.get().getWindow().getDecorView(), ThemeOption.dark.getText()));
        } finally {
            // Night mode is shared across the process, so it is reset even when an assertion
            // fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    /** The app as it starts after a run in which the dark theme was chosen. */
    public static class DarkApplication extends YQApplication {
        @Override
        public void onCreate() {
            // Stored before super.onCreate so that the app starts already dark.
            new UserSettings(this).setThemeMode(AppCompatDelegate.MODE_NIGHT_YES);
            super.onCreate();
        }
    }

    /** The colour behind a view: the nearest solid background, else the window's. */
    private static int backgroundOf(View view) {
        // Climbs from the view through its parents; the loop ends when a parent is not a View, as
        // at the root.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable background = v.getBackground();
            // Only a plain colour drawable or a Material shape's fill counts; any other drawable,
            // or none, gives 0, which is transparent.
            int color = background instanceof ColorDrawable ? ((ColorDrawable) background).getColor()
                    : background instanceof MaterialShapeDrawable && ((MaterialShapeDrawable) background).getFillColor() != null
                    ? ((MaterialShapeDrawable) background).getFillColor().getDefaultColor() : 0;
            // Only a fully opaque colour is taken; a translucent one such as 0x80FFFFFF is skipped
            // in favour of what lies behind it.
            if (Color.alpha(color) == 255) {
                return color;
            }
        }
        TypedValue value = new TypedValue();
        // When no opaque background is found, the theme's colorBackground is used, resolved in the
        // view's own context.
        view.getContext().getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    /** Each shown text whose contrast with its background is under 3:1 (WCAG's relative luminance). */
    private static List<String> unreadable(View root) {
        List<String> found = new ArrayList<>();
        for (TextView text : texts(root)) {
            // Hidden and empty texts are skipped.
            if (text.isShown() && text.getText().length() > 0) {
                double fore = Color.luminance(text.getCurrentTextColor()) + 0.05;
                double back = Color.luminance(backgroundOf(text)) + 0.05;
                // Taking max over min makes the order of the two colours irrelevant. Example: grey
                // 0xFF777777 has luminance about 0.185, so on white 1.05 / 0.235 gives about 4.5
                // and it passes; 0xFFAAAAAA gives about 0.40, so 1.05 / 0.45 gives about 2.3 and
                // it is listed.
                if (Math.max(fore, back) / Math.min(fore, back) < 3) {
                    // Each entry names the text and both colours in hex, so a failure shows which
                    // pair is too close.
                    found.add(text.getText() + " (" + Integer.toHexString(text.getCurrentTextColor()) + " on " + Integer.toHexString(backgroundOf(text)) + ")");
                }
            }
        }
        return found;
    }

    @Test
    @Config(application = DarkApplication.class)
    public void darkThemeKeepsTheMeTabAndSettingsReadable() {
        try {
            signIn(server, 0);
            ActivityController<YQMainActivity> main = openMeTab();
            // Comparing with an empty list makes a failure print every unreadable text at once.
            assertEquals(Collections.emptyList(), unreadable(main.get().getWindow().getDecorView()));
            ActivityController<SettingActivity> settings = openSettings(main.get());
            assertEquals(Collections.emptyList(), unreadable(settings.get().getWindow().getDecorView()));
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
        }
    }

    @Test
    public void languageRowsOpenTheirPages() {
        SettingActivity activity = open();
        View root = activity.getWindow().getDecorView();

        // Both language rows are checked only by the activity they start.
        click(root, AppPreferences.appLanguage.get());
        assertEquals(AppLanguageActivity.class.getName(), component(shadowOf(activity).getNextStartedActivity()));
        click(root, DialogStrings.translateLanguage.getText());
        assertEquals(TranslateLanguageActivity.class.getName(), component(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void guestSwitchesAskForSignInAndHaveNoSignOut() {
        SettingActivity activity = open();
        View root = activity.getWindow().getDecorView();

        // For a guest, the row labelled NavLabels.userPlan, which the signed-in test uses to sign
        // out, is not shown.
        assertNull(withText(root, NavLabels.userPlan.get()));
        click(root, SettingAction.accountSync.getText());
        Intent login = shadowOf(activity).getNextStartedActivity();
        // A guest who taps the sync switch is sent to the login deep link, and the switch stays
        // on.
        assertEquals("belmevo://user.tracking.example/login", login.getDataString());
        assertEquals(Boolean.TRUE, activity.getViewModel().syncEnabled.get());
    }

    @Test
    public void syncSwitchIsForMembersAndSignOutSignsOut() {
        // Signs in locally, with no server call.
        signInLocally(0);
        SettingActivity activity = open();
        View root = activity.getWindow().getDecorView();
        ShadowActivity shadow = shadowOf(activity);

        // a free account may not change the sync switch: it stays on and the plans open
        click(root, SettingAction.accountSync.getText());
        Intent plans = shadow.getNextStartedActivity();
        assertEquals(UserPlanActivity.class.getName(), component(plans));
        // The plans page is opened with SENIOR_ONLY set to true.
        assertEquals(true, plans.getBooleanExtra("SENIOR_ONLY", false));
        assertEquals(Boolean.TRUE, activity.getViewModel().syncEnabled.get());

        click(root, NavLabels.userPlan.get());
        Intent confirm = shadow.getNextStartedActivity();
        // Signing out first asks for confirmation through the dialog host running
        // ActivityLauncher.
        assertEquals(ActivityLauncher.class.getName(), confirm.getStringExtra(YQFragmentActivity.CLASS_NAME));
        shadow.receiveResult(confirm, Activity.RESULT_OK, answer(1, null));
        assertFalse(AppContainer.getInstance().getAccountManager().isLoggedIn());
        assertEquals("belmevo://m.tracking.example/", shadow.getNextStartedActivity().getDataString());
    }
}
