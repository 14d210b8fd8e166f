/*
 * Robolectric tests that drive the Me tab's screens the way a user would: each test opens the main
 * screen, taps the Me tab, and then builds every following screen from the intent the previous one
 * started. This way the flows run through the app's own navigation rather than through hand-made
 * intents. A single StubServer is started once for the class and shared by all tests, and
 * assertions read codes, captchas and stored settings back from its account store. Local helpers
 * find a started screen, a hosted dialog fragment or a confirmation message, while UserTestSupport
 * runs the looper so server answers arrive.
 */
package belmevo.app.ui.user;

import static belmevo.app.ui.user.UserTestSupport.await;
import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.confirmCode;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.signIn;
import static belmevo.app.ui.user.UserTestSupport.started;
import static belmevo.app.ui.user.UserTestSupport.type;
import static belmevo.app.ui.user.UserTestSupport.withText;
import static belmevo.app.ui.user.UserTestSupport.openMeTab;
import static belmevo.app.ui.track.TrackTestSupport.shownToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.android.material.textfield.TextInputLayout;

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
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.index.resource.LocaleStrings;
import belmevo.app.index.resource.PayMethodTexts;
import belmevo.app.index.resource.SettingAction;
import belmevo.app.index.resource.SocialStrings;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.oauth.platform.StandInPlatform;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.page.usercenter.trackemailinput.UserTrackEmailInputActivity;
import belmevo.app.ui.user.pay.PayActivity;
import belmevo.app.ui.user.page.usercenter.trackemailmain.UserTrackEmailMainActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.userinformation.UserInformationActivity;
import belmevo.app.ui.user.userlogin.LogInActivity;
import belmevo.app.ui.user.usermodifyemail.CheckModifyEmailCodeActivity;
import belmevo.app.ui.user.usermember.viewmodel.UserMemberActivity;
import belmevo.app.ui.user.usermodifyemail.CheckNewEmailActivity;
import belmevo.app.ui.user.userplan.PayCallBackFragment;
import belmevo.app.ui.user.userplan.UserPlanActivity;
import belmevo.app.ui.user.userplan.UserPlanDialog;
import belmevo.app.ui.user.usersignup.SignUpActivity;
import belmevo.app.ui.user.usersocialbinding.UserSocialBindingActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.widget.YQEditText;
import stubserver.StubServer;

/**
 * The Me tab's jobs as the app joins them: the main screen opens, the Me tab is tapped, and each screen is
 * the one the previous screen started.
 */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {
    /**
     * Shared by every test in the class, so any account state it holds, such as the demo account's
     * level or settings, carries from one test to the next.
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

    /** The main screen with its Me tab (the last one) tapped, once its answers are in. */
    private static Activity meTab() {
        // openMeTab taps the bottom bar's last item; settle then idles the looper about 60 times
        // with 10 ms sleeps, so the tab's requests can answer before the second layout builds
        // views for that data.
        YQMainActivity main = openMeTab().get();
        UserTestSupport.settle();
        layout(main.getWindow().getDecorView());
        return main;
    }

    /** Opens the screen of the given class that {@code from} started. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // started waits until from has started this class, dropping other started screens before
        // it, and asserts the match. setup() runs the full create, start and resume lifecycle, and
        // layout measures the window at 1080 by 4000 so list rows exist for text lookups.
        T activity = Robolectric.buildActivity(screen, started(from, screen)).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    /** Scrolls the shown lists, as a person would, until a view shows {@code text}; gives the screen's root. */
    private static View scrollTo(Activity activity, String text) {
        View root = activity.getWindow().getDecorView();
        // At most 20 passes of 300 pixels per shown list, 6000 pixels in all. If the text never
        // appears, the root is still returned and the caller's click fails its assertion.
        for (int i = 0; i < 20 && withText(root, text) == null; i++) {
            scrollLists(root);
            UserTestSupport.settle();
        }
        return root;
    }

    private static void scrollLists(View view) {
        // A shown RecyclerView is scrolled and its rows are not searched further; any other group,
        // including a hidden RecyclerView, is walked child by child.
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 300);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                scrollLists(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** My account, from the account card of a signed-in Me tab. */
    private static UserInformationActivity myAccount() {
        // Level 0 is set on the server's demo account, and signIn waits until the refreshed user
        // info has a nonzero tracking limit before the Me tab is opened.
        signIn(server, 0);
        Activity main = meTab();
        // The card's text is the account label followed by " >"; click needs an exact text match
        // and then climbs to the first ancestor with a click listener.
        click(main.getWindow().getDecorView(), NavLabels.accountLabel.get() + " >");
        return next(main, UserInformationActivity.class);
    }

    /** The next screen that {@code from} opened in a YQFragmentActivity for the given fragment. */
    private static YQFragmentActivity hosted(Activity from, Class<?> fragment) {
        // YQFragmentActivity can host several fragments in turn, so intents are consumed until
        // one's CLASS_NAME extra names the wanted fragment. Each started call waits up to 10
        // seconds and then asserts, so a fragment that is never opened fails the test instead of
        // looping forever.
        Intent intent = started(from, YQFragmentActivity.class);
        while (!fragment.getName().equals(intent.getStringExtra(YQFragmentActivity.CLASS_NAME))) {
            intent = started(from, YQFragmentActivity.class);
        }
        return Robolectric.buildActivity(YQFragmentActivity.class, intent).setup().get();
    }

    /** What the hosted dialog shows. */
    private static View dialog(YQFragmentActivity host) {
        // The host's first fragment is cast to DialogFragment, and its dialog window is laid out
        // so the dialog's texts can be found.
        View root = ((DialogFragment) host.getSupportFragmentManager().getFragments().get(0)).getDialog().getWindow().getDecorView();
        layout(root);
        return root;
    }

    /** The message of the next confirmation dialog that {@code from} opened. */
    private static String askedMessage(Activity from) {
        // Confirmation dialogs are hosted as ActivityLauncher fragments, and their text is read
        // from the platform's android.R.id.message view.
        return ((TextView) dialog(hosted(from, ActivityLauncher.class)).findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void settingsRowOpensSettingsForAGuest() {
        // The row is found by the AppPreferences.logout text after scrolling it into view, and
        // next asserts that the screen it opens is SettingActivity.
        Activity main = meTab();
        click(scrollTo(main, AppPreferences.logout.get()), AppPreferences.logout.get());
        next(main, SettingActivity.class);
    }

    /** The guest card of the Me tab opens the sign-in entrance. */
    private static UserEntranceActivity entrance() {
        Activity main = meTab();
        // The guest card's text joins the membership and settings labels with " / ".
        click(main.getWindow().getDecorView(), NavLabels.membership.get() + " / " + NavLabels.settings.get());
        return next(main, UserEntranceActivity.class);
    }

    @Test
    public void thirdPartySignUpLinksTheIdentity() {
        // The static identity is set for the third-party step and would carry into later tests, so
        // the finally block resets it to null.
        StandInPlatform.identity = "fresh-oauth-id";
        try {
            UserEntranceActivity entrance = entrance();
            click(entrance.getWindow().getDecorView(), "Google");
            SignUpActivity signUp = next(entrance, SignUpActivity.class);
            type(signUp, R.id.emailInput, "linked@mail.example");
            signUp.findViewById(R.id.nextButton).performClick();
            // Sign-up starts the code check for a result. confirmCode builds that screen, waits
            // for a type0 code mailed to this address, types it and confirms, and the check's
            // result is then passed back to signUp as RESULT_OK.
            Intent check = shadowOf(signUp).getNextStartedActivityForResult().intent;
            shadowOf(signUp).receiveResult(check, Activity.RESULT_OK,
                    shadowOf(confirmCode(server, check, "type0", "linked@mail.example")).getResultIntent());
            AccountManager accounts = AppContainer.getInstance().getAccountManager();
            // The stored user now has the typed e-mail, so the sign-up also left the user signed
            // in.
            assertEquals("linked@mail.example", accounts.getUserInfo().getEmail());
            // Signing out lets the second entrance start again from the guest card.
            AppContainer.getInstance().getLoginStatus().logout();

            // the same identity now signs in to the account it signed up
            UserEntranceActivity again = entrance();
            click(again.getWindow().getDecorView(), "Google");
            // This time no sign-up screen is expected: the linked identity signs in, and the
            // entrance then finishes.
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

        // The heading reads "Email" on this log-in path.
        type(logIn, R.id.emailInput, "demo@mail.example");
        // the password is typed key by key, as on a keyboard
        EditText password = logIn.findViewById(R.id.codeInput);
        // getEvents turns each character into the key events a virtual keyboard would send, adding
        // shift where needed. The field therefore receives letters, digits and the hyphen through
        // key handling rather than through setText.
        for (KeyEvent key : KeyCharacterMap.load(KeyCharacterMap.VIRTUAL_KEYBOARD).getEvents("demo-pass-1".toCharArray())) {
            password.dispatchKeyEvent(key);
        }
        assertEquals("demo-pass-1", password.getText().toString());
        // The captcha is keyed by the device id cookie, so waiting for the server to hold one
        // means the screen's captcha request has been answered.
        await(() -> server.accounts.captcha(CookieStore.getValue("did")) != null);
        type(logIn, R.id.captchaInput, server.accounts.captcha(CookieStore.getValue("did")));
        logIn.findViewById(R.id.logInButton).performClick();
        await(() -> AppContainer.getInstance().getAccountManager().isLoggedIn());
        assertTrue(AppContainer.getInstance().getAccountManager().isLoggedIn());
    }

    @Test
    public void newEmailErrorsNameTheirCause() {
        UserInformationActivity account = myAccount();
        click(account.getWindow().getDecorView(), AppPreferences.emailLabel.get());
        CheckModifyEmailCodeActivity current = next(account, CheckModifyEmailCodeActivity.class);
        YQEditText code = current.findViewById(R.id.codeInput);
        code.getYQCountDownTimeTextView().performClick();
        // Tapping the timer requests a code; canResend turning false marks the request as sent
        // before the server's change-old code is read.
        await(() -> !current.viewModel.canResend.get());
        code.getEditText().setText(server.accounts.sentCode("change-old", "demo@mail.example"));
        current.findViewById(R.id.confirmButton).performClick();

        CheckNewEmailActivity newEmail = next(current, CheckNewEmailActivity.class);
        // The current address is typed first to get the same-address error. The second address is
        // one the server reports as used by another account, as the message asserted below shows.
        type(newEmail, R.id.emailInput, "demo@mail.example");
        ((YQEditText) newEmail.findViewById(R.id.codeInput)).getYQCountDownTimeTextView().performClick();
        assertEquals("The new email address is the same as the current one.", askedMessage(newEmail));
        type(newEmail, R.id.emailInput, "other@mail.example");
        ((YQEditText) newEmail.findViewById(R.id.codeInput)).getYQCountDownTimeTextView().performClick();
        assertEquals("other@mail.example is already used by another account.", askedMessage(newEmail));
    }

    @Test
    public void emptyNicknameIsKept() {
        UserInformationActivity account = myAccount();
        click(account.getWindow().getDecorView(), LocaleStrings.nicknameLabel.get());
        // The rename dialog is the fragment tagged NICKNAMECHANGE, and its positive button submits
        // the cleared field.
        AlertDialog rename = (AlertDialog) ((DialogFragment) account.getSupportFragmentManager().findFragmentByTag("NICKNAMECHANGE")).getDialog();
        ((TextInputLayout) rename.findViewById(R.id.aliasInput)).getEditText().setText("");
        rename.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> shownToast() != null);
        assertEquals(AppPreferences.nicknameUpdatedMessage.get(), shownToast());
        // The empty nickname is stored as the empty string, and the usual success toast is shown.
        assertEquals("", AppContainer.getInstance().getAccountManager().getUserInfo().getNickname());
    }

    @Test
    public void trackingEmailConfirmationIsWorded() {
        UserInformationActivity account = myAccount();
        click(account.getWindow().getDecorView(), DialogEvents.trackEmailLabel.get());
        UserTrackEmailMainActivity list = next(account, UserTrackEmailMainActivity.class);
        // The e-mail list comes from the server, so layout is repeated after it is set, before the
        // add button is searched for.
        await(() -> list.getViewModel().emailList.get() != null);
        layout(list.getWindow().getDecorView());
        click(list.getWindow().getDecorView(), DialogEvents.addButtonText.getText());
        UserTrackEmailInputActivity input = next(list, UserTrackEmailInputActivity.class);
        type(input, R.id.emailInput, "orders@shop.example");
        input.findViewById(R.id.sendButton).performClick();
        // Sending does not mail at once; it first opens a confirmation dialog hosted as an
        // ActivityLauncher fragment.
        assertEquals("A verification email will be sent to this address. Continue?", askedMessage(input));
    }

    @Test
    public void linkedAccountsNameThePlatforms() {
        UserInformationActivity account = myAccount();
        click(account.getWindow().getDecorView(), SocialStrings.socialLabel.get());
        UserSocialBindingActivity linked = next(account, UserSocialBindingActivity.class);
        View list = linked.getWindow().getDecorView();
        // Rows appear only after the server answers, so each await round lays the screen out again
        // before looking for a "Linked" view.
        await(() -> {
            layout(list);
            return withText(list, "Linked") != null;
        });
        // Each platform name must be shown, and the name doubles as the failure message.
        for (String platform : new String[]{"Facebook", "Google", "QQ", "WeChat", "VK", "Alipay"}) {
            assertNotNull(platform, withText(list, platform));
        }
    }

    @Test
    public void paymentResultNamesTheChosenMethod() {
        signIn(server, 0);
        Activity main = meTab();
        click(main.getWindow().getDecorView(), AppPreferences.upgradeNow.get() + " >>");
        // The member screen is only created, not started or resumed. next expects it to have
        // already started the plan screen.
        UserMemberActivity member = Robolectric.buildActivity(UserMemberActivity.class, started(main, UserMemberActivity.class)).create().get();
        UserPlanActivity plans = next(member, UserPlanActivity.class);
        // The Buy row may lie below the first screenful, so the plan lists are scrolled until it
        // shows.
        click(scrollTo(plans, "Buy"), "Buy");

        YQFragmentActivity method = hosted(plans, UserPlanDialog.class);
        click(dialog(method), PayMethodTexts.option.get());
        // Robolectric does not pass results between activities built separately, so the method
        // dialog's result code and intent are handed to plans by hand. The same is done for the
        // payment screen below.
        shadowOf(plans).receiveResult(method.getIntent(), shadowOf(method).getResultCode(), shadowOf(method).getResultIntent());
        PayActivity pay = next(plans, PayActivity.class);
        shadowOf(plans).receiveResult(pay.getIntent(), shadowOf(pay).getResultCode(), shadowOf(pay).getResultIntent());
        View result = dialog(hosted(plans, PayCallBackFragment.class));
        // The result dialog names "App store", the method chosen in the plan dialog.
        assertNotNull(withText(result, "App store"));
    }

    @Test
    public void premiumSyncChangeReachesTheServer() {
        // Level 4020 is set on the demo account, and the sync row's effect is checked only on the
        // server side.
        signIn(server, 4020);
        Activity main = meTab();
        click(scrollTo(main, AppPreferences.logout.get()), AppPreferences.logout.get());
        SettingActivity settings = next(main, SettingActivity.class);
        click(settings.getWindow().getDecorView(), SettingAction.accountSync.getText());
        // The click's request reaches the server asynchronously. The test therefore waits until
        // the stored settings gain a syncDisabled key, then checks that its value is "true".
        await(() -> server.accounts.settings("demo@mail.example").has("syncDisabled"));
        assertTrue(server.accounts.settings("demo@mail.example").has("syncDisabled"));
        assertEquals("true", server.accounts.settings("demo@mail.example").get("syncDisabled").getAsString());
    }
}
