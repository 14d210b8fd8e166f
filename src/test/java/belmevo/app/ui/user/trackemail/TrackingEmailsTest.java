/*
 * Drives the tracking-email screens end to end under Robolectric against one StubServer shared by
 * the class. After sign-in, the main list activity is opened and its add button starts the input
 * activity. That activity is given a confirmation result, and then a verify activity is run with
 * the code the server recorded. Robolectric does not pass results between these activities, so
 * each step takes the next started intent from a ShadowActivity and hands a result back with
 * receiveResult. The delete path reuses the confirm helper, passing back the bundle that the
 * confirmation intent carried.
 */
package belmevo.app.ui.user.trackemail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import belmevo.app.R;
import belmevo.app.index.resource.DialogEvents;
import belmevo.app.ui.user.page.usercenter.trackemailinput.UserTrackEmailInputActivity;
import belmevo.app.ui.user.page.usercenter.trackemailinput.UserTrackEmailVerifyActivity;
import belmevo.app.ui.user.page.usercenter.trackemailmain.UserTrackEmailMainActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import stubserver.StubServer;

import static belmevo.app.ui.user.UserTestSupport.await;
import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.component;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.signIn;
import static belmevo.app.ui.user.UserTestSupport.withText;

/**
 * Tracking e-mails: add (confirm, code), list with the limit, delete with confirmation.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackingEmailsTest {
    /**
     * The same server instance serves every test in the class; it is started before the first test
     * and stopped after the last.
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
     * Builds the result a confirmation screen would return: ACTION_TYPE carries the chosen action,
     * and CONTEXT is added only when a bundle is given, so a null context yields an intent with
     * the action alone.
     */
    private static Intent confirm(int actionType, Bundle context) {
        Intent data = new Intent().putExtra("ACTION_TYPE", actionType);
        return context == null ? data : data.putExtra("CONTEXT", context);
    }

    @Test
    public void addVerifyListAndDelete() {
        signIn(server, 0);
        UserTrackEmailMainActivity main = Robolectric.buildActivity(UserTrackEmailMainActivity.class).setup().get();
        ShadowActivity mainShadow = shadowOf(main);
        View root = main.getWindow().getDecorView();
        // The list loads asynchronously, so layout is forced only once emailList is set; the limit
        // template's {0} is filled with 5, the limit this screen is expected to show.
        await(() -> main.getViewModel().emailList.get() != null);
        layout(root);
        assertNotNull(withText(root, DialogEvents.countLimitText.getText().replace("{0}", "5")));

        click(root, DialogEvents.addButtonText.getText());
        Intent add = mainShadow.getNextStartedActivity();
        assertEquals(UserTrackEmailInputActivity.class.getName(), component(add));

        // the server first asks to confirm; confirming sends again and mails a code
        UserTrackEmailInputActivity input = Robolectric.buildActivity(UserTrackEmailInputActivity.class, add).setup().get();
        ShadowActivity inputShadow = shadowOf(input);
        ((EditText) input.findViewById(R.id.emailInput)).setText("orders@shop.example");
        input.findViewById(R.id.sendButton).performClick();
        await(() -> input.getViewModel().pendingRequest.get() == null);
        Intent ask = inputShadow.getNextStartedActivity();
        // The input screen may start other activities first, so intents are skipped until one
        // hosts ActivityLauncher through the CLASS_NAME extra, or until none are left, which the
        // next assertion catches.
        while (ask != null && !ActivityLauncher.class.getName().equals(ask.getStringExtra(YQFragmentActivity.CLASS_NAME))) {
            ask = inputShadow.getNextStartedActivity();
        }
        assertNotNull(ask);
        // Answering RESULT_OK with action 1 and an empty context makes the screen send again; the
        // following await waits for that second request to end.
        inputShadow.receiveResult(ask, Activity.RESULT_OK, confirm(1, new Bundle()));
        await(() -> input.getViewModel().pendingRequest.get() == null);
        Intent verify = inputShadow.getNextStartedActivity();
        // Same skipping as above, this time matching the verify screen by its component.
        while (verify != null && !UserTrackEmailVerifyActivity.class.getName().equals(component(verify))) {
            verify = inputShadow.getNextStartedActivity();
        }
        assertNotNull(verify);

        UserTrackEmailVerifyActivity check = Robolectric.buildActivity(UserTrackEmailVerifyActivity.class, verify).setup().get();
        ((EditText) check.findViewById(R.id.codeInput)).setText(server.accounts.sentCode("track-email", "orders@shop.example"));
        check.findViewById(R.id.confirmButton).performClick();
        await(check::isFinishing);
        // The verify result has to be delivered by hand before the input screen can finish and
        // report RESULT_OK to its caller.
        inputShadow.receiveResult(verify, Activity.RESULT_OK, null);
        assertTrue(input.isFinishing());
        assertEquals(Activity.RESULT_OK, inputShadow.getResultCode());

        // Returning the add result to the main screen makes it reload; the await holds until the
        // list has exactly one item.
        mainShadow.receiveResult(add, Activity.RESULT_OK, null);
        await(() -> main.getViewModel().emailList.get() != null && main.getViewModel().emailList.get().getItems().size() == 1);
        layout(root);
        assertNotNull(withText(root, "orders@shop.example"));

        // delete asks first
        root.findViewById(R.id.delete).performClick();
        // The delete control does not remove the entry at once: it starts a confirmation hosted by
        // ActivityLauncher, and that intent's CONTEXT bundle is handed back unchanged with action
        // 1.
        Intent sure = mainShadow.getNextStartedActivity();
        assertEquals(ActivityLauncher.class.getName(), sure.getStringExtra(YQFragmentActivity.CLASS_NAME));
        mainShadow.receiveResult(sure, Activity.RESULT_OK, confirm(1, sure.getBundleExtra("CONTEXT")));
        // emailList is already set at this point, so only emptiness needs to be awaited.
        await(() -> main.getViewModel().emailList.get().getItems().isEmpty());
        layout(root);
        assertNull(withText(root, "orders@shop.example"));
    }
}
