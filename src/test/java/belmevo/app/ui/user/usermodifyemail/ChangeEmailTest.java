/*
 * Runs the two-step e-mail change against a StubServer. The first activity requests a code for the
 * current address. The test reads that code from the server's record under "change-old" and
 * confirms, which finishes the screen and starts the new-address activity. There a code is
 * requested under "change-new" for the new address and confirmed, after which the account manager
 * must hold the new address. Codes are always looked up on the server, never written into the
 * test.
 */
package belmevo.app.ui.user.usermodifyemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.uikit.widget.YQEditText;
import stubserver.StubServer;

import static belmevo.app.ui.user.UserTestSupport.await;
import static belmevo.app.ui.user.UserTestSupport.component;
import static belmevo.app.ui.user.UserTestSupport.signIn;

/**
 * Change e-mail: a code to the current address, then a code to the new one, which then becomes
 * the account's e-mail.
 */
@RunWith(RobolectricTestRunner.class)
public class ChangeEmailTest {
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
    public void currentThenNewAddress() {
        signIn(server, 0);
        CheckModifyEmailCodeActivity first = Robolectric.buildActivity(CheckModifyEmailCodeActivity.class).setup().get();
        YQEditText code = first.findViewById(R.id.codeInput);
        // Clicking the countdown view requests the code. The first await waits until the server
        // records it, and the second waits until canResend turns false, which means the countdown
        // is running.
        code.getYQCountDownTimeTextView().performClick();
        await(() -> server.accounts.sentCode("change-old", "demo@mail.example") != null);
        await(() -> !first.viewModel.canResend.get());
        code.getEditText().setText(server.accounts.sentCode("change-old", "demo@mail.example"));
        first.findViewById(R.id.confirmButton).performClick();
        await(first::isFinishing);
        Intent next = shadowOf(first).getNextStartedActivity();
        // Confirming the first code both finishes this screen and starts the new-address step,
        // whose intent is reused below.
        assertEquals(CheckNewEmailActivity.class.getName(), component(next));

        CheckNewEmailActivity second = Robolectric.buildActivity(CheckNewEmailActivity.class, next).setup().get();
        ((YQEditText) second.findViewById(R.id.emailInput)).getEditText().setText("new@mail.example ");
        YQEditText newCode = second.findViewById(R.id.codeInput);
        newCode.getYQCountDownTimeTextView().performClick();
        // A trailing space was typed, but the server record is looked up, and the stored e-mail
        // compared, without it, so the flow is expected to trim the address.
        await(() -> server.accounts.sentCode("change-new", "new@mail.example") != null);
        newCode.getEditText().setText(server.accounts.sentCode("change-new", "new@mail.example"));
        second.findViewById(R.id.confirmButton).performClick();
        await(second::isFinishing);
        // getUserInfo must be non-null before its e-mail can be compared.
        assertNotNull(AppContainer.getInstance().getAccountManager().getUserInfo());
        assertEquals("new@mail.example", AppContainer.getInstance().getAccountManager().getUserInfo().getEmail());
    }
}
