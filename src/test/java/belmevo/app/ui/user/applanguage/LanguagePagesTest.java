/*
 * Drives the app-language and translation-language pages under Robolectric, both as a guest and
 * signed in against a stub server that is started once for the class. Each test builds the page
 * and lays out its decor view so that text lookups work. It then taps a language by its label and
 * reads the choice back from the shared AppContainer settings, account info or language store. The
 * restart test swaps in an application subclass that stores the choices before the real startup,
 * so the app's own onCreate must apply them. Tests that change process-wide state put English and
 * follow-system night mode back afterwards.
 */
package belmevo.app.ui.user.applanguage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.Locale;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import belmevo.app.R;
import belmevo.app.application.YQApplication;
import belmevo.app.data.user.UserSettings;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.translatelanguage.TranslateLanguageActivity;
import stubserver.StubServer;

import static belmevo.app.ui.track.TrackTestSupport.shownToast;
import static belmevo.app.ui.user.UserTestSupport.await;
import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.openMeTab;
import static belmevo.app.ui.user.UserTestSupport.openSettings;
import static belmevo.app.ui.user.UserTestSupport.signIn;
import static belmevo.app.ui.user.UserTestSupport.withText;

/**
 * Jobs 16 and 17: the app language (sent to the server when signed in) and the translation language.
 */
@RunWith(RobolectricTestRunner.class)
public class LanguagePagesTest {
    /**
     * Started once for the class and stopped after the last test; only the signed-in test talks to
     * it.
     */
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void guestPicksAppLanguageLocally() {
        // Built with no intent, as a guest would open it; setup() takes the activity through
        // create, start and resume, so its list is filled before layout.
        AppLanguageActivity activity = Robolectric.buildActivity(AppLanguageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        layout(root);
        assertNotNull(withText(root, "English"));

        // As a guest the choice stays local: the settings already hold de and the page is
        // finishing right after the tap, with no waiting.
        click(root, "Deutsch");
        assertEquals("de", AppContainer.getInstance().getSettings().getLanguage());
        assertTrue(activity.isFinishing());
        // Puts the stored language back to English so German does not carry into later tests.
        AppContainer.getInstance().getSettings().setLanguage("en");
    }

    /** The app as it starts again after a run in which the language and the theme were chosen. */
    public static class RestartedApplication extends YQApplication {
        @Override
        public void onCreate() {
            // Writes the choices as a previous run would have left them, before super.onCreate
            // reads the settings.
            UserSettings earlier = new UserSettings(this);
            earlier.setLanguage("de");
            earlier.setThemeMode(AppCompatDelegate.MODE_NIGHT_YES);
            // Forcing English first means a German default afterwards can only come from the app's
            // own startup.
            Locale.setDefault(Locale.ENGLISH);
            super.onCreate();
        }
    }

    @Test
    @Config(application = RestartedApplication.class)
    public void chosenLanguageAndThemeHoldAfterARestart() {
        try {
            assertEquals("de", Locale.getDefault().getLanguage());
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        } finally {
            // AppCompatDelegate's night mode is shared across the whole process, so it and the
            // language are reset even if an assertion fails.
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
            AppContainer.getInstance().getSettings().setLanguage("en");
        }
    }

    @Test
    public void signedInDeutschReachesTheServerAndChangesTheScreens() {
        // Signs in the first stub account, then reaches the language page the way a user does: Me
        // tab, settings, language row.
        signIn(server, 0);
        ActivityController<YQMainActivity> main = openMeTab();
        ActivityController<SettingActivity> settings = openSettings(main.get());
        // Each screen left behind is paused and stopped as on a real back stack, so it can later
        // be restarted and must rebuild its texts.
        main.pause().stop();
        click(settings.get().getWindow().getDecorView(), AppPreferences.appLanguage.get());
        // The intent the settings page fired is replayed to build the language page, so the page
        // gets whatever extras settings put in.
        Intent pageIntent = shadowOf(settings.get()).getNextStartedActivity();
        settings.pause().stop();
        AppLanguageActivity page = Robolectric.buildActivity(AppLanguageActivity.class, pageIntent).setup().get();
        View root = page.getWindow().getDecorView();
        layout(root);
        // only the languages whose texts ship are offered
        assertNotNull(withText(root, "English"));
        assertNull(withText(root, "Français"));

        click(root, "Deutsch");
        // Unlike the guest case, the page is not finished at once, since the choice first goes to
        // the stub server; await polls until it is.
        await(page::isFinishing);
        try {
            // The signed-in account's info now carries the code, not only the local settings.
            assertEquals("de", AppContainer.getInstance().getAccountManager().getUserInfo().language);

            // back on the settings and then on the Me tab, the screens are German
            settings.restart().resume();
            // Runs the work posted to the main looper during the restart so the rebuilt rows are
            // in place before they are laid out.
            shadowOf(Looper.getMainLooper()).idle();
            root = settings.get().getWindow().getDecorView();
            layout(root);
            assertNotNull(withText(root, "Design"));
            assertNotNull(withText(root, "Deutsch"));
            // a res/values string: the update check's answer
            View list = withText(root, "Support");
            // Walks up from the row's text to the list that holds it, so the list can be scrolled
            // to its last row.
            while (!(list instanceof RecyclerView)) {
                list = (View) list.getParent();
            }
            ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
            // Gives the scroll 100 ms of looper time to bind the last rows, where the update check
            // row sits.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            click(root, "Nach Updates suchen");
            // The toast appears only after the update check answers, hence the wait before reading
            // it.
            await(() -> shownToast() != null);
            assertEquals("Sie verwenden die neueste Version.", shownToast());

            settings.pause().stop().destroy();
            // Closing settings and restarting the main screen checks that the Me tab was also
            // rebuilt in German.
            main.restart().resume();
            shadowOf(Looper.getMainLooper()).idle();
            root = main.get().getWindow().getDecorView();
            layout(root);
            assertNotNull(withText(root, "Ich"));
            RecyclerView bar = main.get().findViewById(R.id.bottomNavigation);
            // Taps the first bottom-navigation item to switch tabs; that tab's hint must be German
            // as well.
            bar.findViewHolderForAdapterPosition(0).itemView.performClick();
            layout(root);
            assertNotNull(withText(root, "Sendungsnummern eingeben oder einfügen"));
        } finally {
            // Runs even on failure so German never leaks into other tests.
            AppContainer.getInstance().getSettings().setLanguage("en");
        }
    }

    @Test
    public void translationLanguageIsStoredAndReturned() {
        TranslateLanguageActivity activity = Robolectric.buildActivity(TranslateLanguageActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        layout(root);
        assertNotNull(withText(root, "English"));

        click(root, "Chinese");
        // The store keeps the full tag zh-CN and, separately, its bare language code zh.
        assertEquals("zh-CN", AppContainer.getInstance().getLanguageStore().getLanguage());
        assertEquals("zh", AppContainer.getInstance().getLanguageStore().getLanguageCode());
        // After the tap the page both sets RESULT_OK and finishes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }
}
