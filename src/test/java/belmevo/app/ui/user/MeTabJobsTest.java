package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserTestSupport.await;
import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.confirmCode;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.signIn;
import static belmevo.app.ui.user.UserTestSupport.started;
import static belmevo.app.ui.user.UserTestSupport.type;
import static belmevo.app.ui.user.UserTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.data.account.AccountManager;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.oauth.platform.StandInPlatform;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.ui.user.usersignup.SignUpActivity;
import stubserver.StubServer;

/**
 * The Me tab's jobs as the app joins them: the main screen opens, the Me tab is tapped, and each screen is
 * the one the previous screen started.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {
    private static StubServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StubServer.startForApp();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** The main screen with its Me tab (the last one) tapped. */
    private static Activity meTab() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/"))
                .setClass(ApplicationProvider.getApplicationContext(), YQMainActivity.class);
        YQMainActivity main = Robolectric.buildActivity(YQMainActivity.class, link).setup().get();
        RecyclerView bar = main.findViewById(R.id.bottomNavigation);
        layout(bar);
        bar.findViewHolderForAdapterPosition(bar.getAdapter().getItemCount() - 1).itemView.performClick();
        UserTestSupport.settle();
        layout(main.getWindow().getDecorView());
        return main;
    }

    /** Opens the screen of the given class that {@code from} started. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        T activity = Robolectric.buildActivity(screen, started(from, screen)).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Scrolls the shown lists, as a person would, until a view shows {@code text}; gives the screen's root. */
    private static View scrollTo(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        for (int i = 0; i < 20 && withText(root, text) == null; i++) {
            scrollLists(root);
            UserTestSupport.settle();
        }
        return root;
    }

    private static void scrollLists(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 300);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    @Test
    public void signOutRowFollowsTheSignIn() {
        assertNull(withText(scrollTo(meTab(), AppPreferences.logout.get()), AppPreferences.logout.get()));

        signIn(server, 0);
        Activity main = meTab();
        click(scrollTo(main, AppPreferences.logout.get()), AppPreferences.logout.get());
        next(main, SettingActivity.class);
    }

    /** The guest card of the Me tab opens the sign-in entrance. */
    private static UserEntranceActivity entrance() {
        Activity main = meTab();
        click(main.getWindow().getDecorView(), NavLabels.membership.get() + " / " + NavLabels.settings.get());
        return next(main, UserEntranceActivity.class);
    }

    @Test
    public void thirdPartySignUpLinksTheIdentity() {
        StandInPlatform.identity = "fresh-oauth-id";
        try {
            UserEntranceActivity entrance = entrance();
            click(entrance.getWindow().getDecorView(), "Google");
            SignUpActivity signUp = next(entrance, SignUpActivity.class);
            type(signUp, R.id.emailInput, "linked@mail.example");
            signUp.findViewById(R.id.nextButton).performClick();
            Intent check = shadowOf(signUp).getNextStartedActivityForResult().intent;
            shadowOf(signUp).receiveResult(check, Activity.RESULT_OK,
                    shadowOf(confirmCode(server, check, "type0", "linked@mail.example")).getResultIntent());
            AccountManager accounts = AppContainer.getInstance().getAccountManager();
            assertEquals("linked@mail.example", accounts.getUserInfo().getEmail());
            AppContainer.getInstance().getLoginStatus().logout();

            // the same identity now signs in to the account it signed up
            UserEntranceActivity again = entrance();
            click(again.getWindow().getDecorView(), "Google");
            await(accounts::isLoggedIn);
            assertTrue(accounts.isLoggedIn());
            assertEquals("linked@mail.example", accounts.getUserInfo().getEmail());
            assertTrue(again.isFinishing());
        } finally {
            StandInPlatform.identity = null;
        }
    }

    @Test
    public void emailLogInTakesALetteredPassword() {
        UserEntranceActivity entrance = entrance();
        click(entrance.getWindow().getDecorView(), NavLabels.login.get());
        LogInActivity logIn = next(entrance, LogInActivity.class);
        assertEquals("Email", ((TextView) logIn.findViewById(R.id.heading)).getText().toString());

        type(logIn, R.id.emailInput, "demo@mail.example");
        // the password is typed key by key, as on a keyboard
        EditText password = logIn.findViewById(R.id.codeInput);
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("demo-pass-1".toCharArray())) {
            password.dispatchKeyEvent(key);
        }
        assertEquals("demo-pass-1", password.getText().toString());
        await(() -> server.accounts.captcha(CookieStore.getValue("did")) != null);
        type(logIn, R.id.captchaInput, server.accounts.captcha(CookieStore.getValue("did")));
        logIn.findViewById(R.id.logInButton).performClick();
        await(() -> AppContainer.getInstance().getAccountManager().isLoggedIn());
        assertTrue(AppContainer.getInstance().getAccountManager().isLoggedIn());
    }
}
