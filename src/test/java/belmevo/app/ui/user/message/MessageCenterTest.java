/*
 * Runs the message centre through one continuous scenario against a stub server. The list is
 * opened from its deep link, and the unread counter under MessageStore.UNREAD_KEY in AppContainer
 * is watched as the messages load. One message is opened in the detail page, then the mark button
 * and the store's markAllRead move the counter. Each step's expected count depends on the step
 * before, so the order of the steps matters.
 */
package belmevo.app.ui.user.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.index.resource.MsgKeys;
import belmevo.app.ui.user.core.AppContainer;
import stubserver.StubServer;

import static belmevo.app.ui.user.UserTestSupport.await;
import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.component;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.withText;

/**
 * The message centre opens from its link, lists the messages with their unread count, opens one
 * (which reads it) and marks them read or unread.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {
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
     * The same counter that the Me tab's badge reads.
     */
    private static int unread() {
        return AppContainer.getInstance().getUnreadCount().get(MessageStore.UNREAD_KEY);
    }

    @Test
    public void listOpensAndMarksMessages() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("parcelapp://msg.parcelapp.example/"));
        // Checks that the manifest routes the link to this activity before building the activity
        // with that intent.
        assertEquals(MessageCenterActivity.class.getName(), ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(link, 0).activityInfo.name);
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class, link).setup().get();
        View root = activity.getWindow().getDecorView();
        // The count reaches 3 only once the stub server's messages arrive, so it is awaited before
        // the list is laid out.
        await(() -> unread() == 3);
        layout(root);
        assertNotNull(withText(root, "Welcome"));

        click(root, "New carriers");
        // Tapping a row only starts the detail page; that intent is then used to build it.
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageDetailActivity.class.getName(), component(open));
        MessageDetailActivity detail = Robolectric.buildActivity(MessageDetailActivity.class, open).setup().get();
        layout(detail.getWindow().getDecorView());
        assertNotNull(withText(detail.getWindow().getDecorView(), "2026-10-02"));
        // Opening the detail reads the message, so the count drops from 3 to 2.
        assertEquals(2, unread());

        // onResume is called directly so the list refreshes after the detail page, without going
        // through a full lifecycle.
        activity.onResume();
        layout(root);
        click(root, MsgKeys.gButtonMarkAsUnRead.getText());
        // Marking it unread brings the count back to 3.
        assertEquals(3, unread());
        // markAllRead on the store clears the count to 0 without any screen.
        AppContainer.getInstance().getMessageStore().markAllRead();
        assertEquals(0, unread());
    }
}
