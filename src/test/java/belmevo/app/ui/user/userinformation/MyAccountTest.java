/*
 * Covers the my-account area under Robolectric with one StubServer shared by the class. A guest is
 * sent to the entrance screen. A signed-in user renames through the nickname dialog and picks a
 * country, either from the list or from the search screen. The password and linked sign-in screens
 * are opened from their rows. Outcomes are checked through AppContainer's account manager, through
 * visible texts found after a forced layout, and through the intents each shadow records.
 */
package belmevo.app.ui.user.userinformation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.index.resource.LocaleStrings;
import belmevo.app.index.resource.PasswordStrings;
import belmevo.app.index.resource.SocialStrings;
import belmevo.app.oauth.platform.StandInPlatform;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.usercountry.UserCountryActivity;
import belmevo.app.ui.user.usercountrysearch.UserCountrySearchActivity;
import belmevo.app.ui.user.userchangepassword.UserChangePasswordActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.usersocialbinding.UserSocialBindingActivity;
import stubserver.StubServer;

import static belmevo.app.ui.track.TrackTestSupport.shownToast;
import static belmevo.app.ui.user.UserTestSupport.await;
import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.component;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.signIn;
import static belmevo.app.ui.user.UserTestSupport.withText;

/**
 * Jobs 7, 8 and 9: my account, rename, country picker and search, change password, linked sign-ins.
 */
@RunWith(RobolectricTestRunner.class)
public class MyAccountTest {
    /**
     * One instance serves every test in the class; it is started before the first test and stopped
     * after the last.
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
     * Runs the full create-start-resume setup and forces a layout pass, so that withText can find
     * the rows.
     */
    private static UserInformationActivity open() {
        UserInformationActivity activity = Robolectric.buildActivity(UserInformationActivity.class).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void guestIsSentToSignIn() {
        // Only create is run: the guest redirect must already happen there, starting
        // UserEntranceActivity and finishing the screen.
        UserInformationActivity activity = Robolectric.buildActivity(UserInformationActivity.class).create().get();
        assertEquals(UserEntranceActivity.class.getName(), component(shadowOf(activity).getNextStartedActivity()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void renameRefusesTooLongNamesAndStoresANewOne() {
        signIn(server, 0);
        UserInformationActivity activity = open();
        View root = activity.getWindow().getDecorView();
        // The seeded account's country is expected to show by name before anything changes.
        assertNotNull(withText(root, "United States"));

        click(root, LocaleStrings.nicknameLabel.get());
        // The rename dialog is looked up by the fragment tag "NICKNAMECHANGE"; the same tag is
        // polled later to see it dismissed.
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("NICKNAMECHANGE");
        AlertDialog alert = (AlertDialog) dialog.getDialog();
        EditText input = alert.findViewById(belmevo.app.R.id.aliasInput).findViewById(com.google.android.material.R.id.textinput_placeholder) == null
                ? ((com.google.android.material.textfield.TextInputLayout) alert.findViewById(belmevo.app.R.id.aliasInput)).getEditText() : null;
        // Twenty-one characters: at this length the positive button must be disabled.
        input.setText("abcdefghijklmnopqrstu");
        assertFalse(alert.getButton(AlertDialog.BUTTON_POSITIVE).isEnabled());

        input.setText("kim");
        // With a valid name the button is enabled. The rename is confirmed first by polling the
        // account manager's nickname and then by waiting for the dialog fragment to be removed,
        // before the screen text is checked.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "kim".equals(AppContainer.getInstance().getAccountManager().getUserInfo().getNickname()));
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("NICKNAMECHANGE") == null);
        layout(root);
        assertNotNull(withText(root, "kim"));
    }

    @Test
    public void countryIsPickedFromTheListOrBySearch() {
        signIn(server, 0);
        UserCountryActivity countries = Robolectric.buildActivity(UserCountryActivity.class).setup().get();
        layout(countries.getWindow().getDecorView());
        // Tapping a row saves the country and closes the list; the stored id is then read back
        // from the account manager.
        click(countries.getWindow().getDecorView(), "France");
        await(countries::isFinishing);
        assertEquals(401, AppContainer.getInstance().getAccountManager().getUserInfo().getCountryId());

        // The search screen gets an explicit intent from the country screen; after typing, the
        // main looper is idled so the filtered list is published before layout.
        UserCountrySearchActivity search = Robolectric.buildActivity(UserCountrySearchActivity.class,
                new Intent(countries, UserCountrySearchActivity.class)).setup().get();
        ((EditText) search.findViewById(belmevo.app.R.id.searchInput)).setText("jap");
        shadowOf(Looper.getMainLooper()).idle();
        layout(search.getWindow().getDecorView());
        click(search.getWindow().getDecorView(), "Japan");
        // The search screen is checked through its result: RESULT_OK and the countryId extra,
        // where 0 is the default if the extra is absent.
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        assertEquals(701, shadowOf(search).getResultIntent().getIntExtra("countryId", 0));
    }

    @Test
    public void passwordAndLinkedSignInsOpenFromTheirRows() {
        signIn(server, 0);
        UserInformationActivity activity = open();
        View root = activity.getWindow().getDecorView();
        // Each row starts its own activity, and getNextStartedActivity returns them in order, so
        // the password screen is checked before the social row is clicked.
        click(root, PasswordStrings.passwordLabel.get());
        assertEquals(UserChangePasswordActivity.class.getName(), component(shadowOf(activity).getNextStartedActivity()));
        click(root, SocialStrings.socialLabel.get());
        assertEquals(UserSocialBindingActivity.class.getName(), component(shadowOf(activity).getNextStartedActivity()));

        UserChangePasswordActivity change = Robolectric.buildActivity(UserChangePasswordActivity.class).setup().get();
        ((EditText) change.findViewById(belmevo.app.R.id.oldPassword)).setText("wrong-pass");
        ((EditText) change.findViewById(belmevo.app.R.id.newPassword)).setText("new-pass-2");
        change.findViewById(belmevo.app.R.id.confirmButton).performClick();
        // A wrong current password must show this toast and keep the screen open; the right one
        // then lets the screen finish.
        await(() -> shownToast() != null);
        assertEquals("The current password is wrong", shownToast());
        assertFalse(change.isFinishing());
        ((EditText) change.findViewById(belmevo.app.R.id.oldPassword)).setText("demo-pass-1");
        change.findViewById(belmevo.app.R.id.confirmButton).performClick();
        await(change::isFinishing);

        // the seeded account is linked to platform 7; linking platform 2 adds it
        StandInPlatform.identity = "second-id";
        // StandInPlatform.identity is set before the screen is built, so linking a platform uses
        // that identity; it is cleared after the last await.
        UserSocialBindingActivity social = Robolectric.buildActivity(UserSocialBindingActivity.class).setup().get();
        View list = social.getWindow().getDecorView();
        // Layout is forced inside each poll because the list fills asynchronously; without it,
        // withText would not see new rows.
        await(() -> {
            layout(list);
            return withText(list, "Linked") != null;
        });
        // The row is found by the display name that GlobalBisPlatformKeys gives to platform 2.
        click(list, belmevo.app.index.resource.GlobalBisPlatformKeys.name.get(2));
        await(() -> {
            layout(list);
            // Each text view is compared with contentEquals, since getText returns a CharSequence
            // and not always a String.
            return belmevo.app.ui.user.UserTestSupport.texts(list).stream().filter(t -> "Linked".contentEquals(t.getText())).count() == 2;
        });
        // Reset so that later tests start with no preset identity.
        StandInPlatform.identity = null;
    }
}
