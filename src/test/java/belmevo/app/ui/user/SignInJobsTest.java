/*
 * Robolectric tests of the sign-in screens, each built directly instead of reached from the Me
 * tab. They cover the third-party entrance handing an unlinked identity on to sign-up, e-mail
 * log-in with a captcha, the forgotten-password path and plain sign-up. One StubServer serves the
 * class: it issues captchas keyed by the device id cookie and mailed codes keyed by purpose and
 * address, and the tests read those values back to fill the forms. Screens opened for a result are
 * built from their started intents, and their results are passed back by hand with receiveResult.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserTestSupport.await;
import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.component;
import static belmevo.app.ui.user.UserTestSupport.confirmCode;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.started;
import static belmevo.app.ui.user.UserTestSupport.type;
import static belmevo.app.ui.track.TrackTestSupport.shownToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import belmevo.app.R;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore;
import belmevo.app.oauth.platform.StandInPlatform;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.usercheckverification.CheckVerificationActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.userchangepassword.UserChangePasswordActivity;
import belmevo.app.ui.user.userforgetpassword.ForgetPasswordActivity;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.ui.user.usersignup.SignUpActivity;
import stubserver.StubServer;

/** Jobs 3 to 6 of the user centre: sign-in entrance and third-party sign-in, e-mail log-in, forgot password, sign up. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {
    /**
     * Started once for the class, so account changes such as a reset password carry into later
     * tests.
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

    /**
     * The captcha the server issued for the device id cookie, or null until the screen's image
     * request has been answered.
     */
    private static String captcha() {
        return server.accounts.captcha(CookieStore.getValue("did"));
    }

    @Test
    public void unregisteredThirdPartyAccountGoesOnToSignUp() {
        StandInPlatform.identity = "fresh-oauth-id";
        try {
            UserEntranceActivity activity = Robolectric.buildActivity(UserEntranceActivity.class).setup().get();
            layout(activity.getWindow().getDecorView());
            // The identity set above has no account on this server, so the Google step does not
            // sign in. Instead it starts sign-up with backToCallingPage set to true.
            click(activity.getWindow().getDecorView(), "Google");
            Intent next = started(activity, SignUpActivity.class);
            assertTrue(next.getBooleanExtra("backToCallingPage", false));
            assertFalse(AppContainer.getInstance().getAccountManager().isLoggedIn());
        } finally {
            StandInPlatform.identity = null;
        }
    }

    @Test
    public void emailLogInShowsTheServersMessageThenSignsIn() {
        LogInActivity activity = Robolectric.buildActivity(LogInActivity.class).setup().get();
        // Waiting for the server to hold a captcha makes sure a valid one can be typed.
        await(() -> captcha() != null);
        type(activity, R.id.emailInput, "demo@mail.example");
        type(activity, R.id.codeInput, "wrong-pass");
        type(activity, R.id.captchaInput, captcha());
        activity.findViewById(R.id.logInButton).performClick();
        await(() -> shownToast() != null);
        // The toast carries the server's refusal text word for word.
        assertEquals("Wrong e-mail, code or password", shownToast());

        // the server used up the picture's code: a refused reply draws a new picture
        await(() -> captcha() != null);
        // Only the password and captcha are typed again; the e-mail field keeps its value.
        type(activity, R.id.codeInput, "demo-pass-1");
        type(activity, R.id.captchaInput, captcha());
        activity.findViewById(R.id.logInButton).performClick();
        await(() -> AppContainer.getInstance().getAccountManager().isLoggedIn());
        assertTrue(AppContainer.getInstance().getAccountManager().isLoggedIn());
    }

    @Test
    public void forgotPasswordChecksTheMailedCodeThenSetsANewPassword() {
        ForgetPasswordActivity activity = Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        await(() -> captcha() != null);
        type(activity, R.id.emailInput, "demo@mail.example");
        type(activity, R.id.captchaInput, captcha());
        activity.findViewById(R.id.nextButton).performClick();
        // started skips any screens opened before the code check, such as a progress screen.
        Intent next = started(activity, CheckVerificationActivity.class);

        // type1 is the purpose key under which the reset code for this address is looked up, while
        // sign-up uses type0.
        CheckVerificationActivity check = confirmCode(server, next, "type1", "demo@mail.example");
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, shadowOf(check).getResultIntent());
        assertTrue(activity.isFinishing());

        // the checked code opens the new-password screen; the same password keeps the other tests' sign-in
        Intent reset = shadowOf(check).getNextStartedActivity();
        // The reset screen is started by the check screen, not by the forgotten-password screen.
        UserChangePasswordActivity resetScreen = Robolectric.buildActivity(UserChangePasswordActivity.class, reset).setup().get();
        type(resetScreen, R.id.newPassword, "demo-pass-1");
        resetScreen.findViewById(R.id.confirmButton).performClick();
        // Changing the password finishes the screen and shows a toast, so the test waits for the
        // screen to finish first.
        await(resetScreen::isFinishing);
        assertEquals("Password changed", shownToast());
    }

    @Test
    public void signUpChecksTheMailedCodeAndCloses() {
        SignUpActivity activity = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        type(activity, R.id.emailInput, "new@mail.example");
        activity.findViewById(R.id.nextButton).performClick();
        // Sign-up opens the check for a result, so the intent is read from the for-result queue
        // and its class is checked separately.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(CheckVerificationActivity.class.getName(), component(next.intent));

        CheckVerificationActivity check = confirmCode(server, next.intent, "type0", "new@mail.example");
        shadowOf(activity).receiveResult(next.intent, Activity.RESULT_OK, shadowOf(check).getResultIntent());
        assertTrue(activity.isFinishing());
        // The sign-up screen passes RESULT_OK on to its own caller as it closes.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
