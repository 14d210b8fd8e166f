/*
 * Runs DealSearchInputActivity against a StubServer shared by the class, after seeding tags and
 * history through DealDependencies. It checks that the empty input shows hot tags and history, and
 * that typing replaces them with server suggestions. It then checks that the keyboard's search
 * opens DealSearchResultActivity with the typed text and closes the input. Two further checks
 * cover a tag whose picture fails to load, which falls back to its keyword, and clearing history,
 * which goes through a confirm screen whose result the test answers itself.
 */
package belmevo.app.ui.deal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.commonbusinesslayer.config.HotSearchConfig;
import belmevo.app.ui.deal.di.DealDependencies;
import belmevo.app.ui.deal.page.searchinput.DealSearchInputActivity;
import belmevo.app.ui.deal.page.searchresult.DealSearchResultActivity;
import belmevo.app.uikit.activityandfragment.dialog.ActivityLauncher;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import stubserver.StubServer;

/** The deal search input shows hot tags and history, suggests as you type and searches. */
@RunWith(RobolectricTestRunner.class)
public class DealSearchInputTest {
    /**
     * Shared across tests, because the class-level setup starts it and teardown stops it.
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
    public void inputShowsTagsHistoryAndSuggestions() throws Exception {
        // Loads this server's tags, so "shoes" and "phone case" are among those shown.
        assertTrue(DealTestSupport.reloadHotKeywords());
        DealDependencies.getInstance().getPreferences().record("lamp");
        // Two history entries, which are expected on screen next to the tags.
        DealDependencies.getInstance().getPreferences().record("trail shoes");
        ActivityController<DealSearchInputActivity> controller = Robolectric.buildActivity(DealSearchInputActivity.class,
                new Intent().putExtra("text", "")).setup();
        DealSearchInputActivity activity = controller.get();
        // Lets the initial layout and queued work finish before the texts are read.
        DealTestSupport.idle();
        View root = activity.getWindow().getDecorView();
        List<String> shown = DealTestSupport.texts(root);
        // The list's toString serves as the message, showing what was on screen if a text is
        // missing.
        assertTrue(shown.toString(), shown.containsAll(List.of("shoes", "phone case", "trail shoes", "lamp")));

        // typing asks the server for suggestions; hot tags and history go away
        EditText input = root.findViewById(belmevo.app.R.id.searchInput);
        // Setting the text is enough to start the suggestion request; no key event is sent.
        input.setText("sho");
        assertTrue(DealTestSupport.await(() -> DealTestSupport.texts(root).contains("Trail running shoes")));
        // History is hidden once suggestions show, so "lamp" is gone.
        assertFalse(DealTestSupport.texts(root).contains("lamp"));

        // the keyboard's search opens the results for the text and closes the input
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        DealTestSupport.idle();
        Intent results = shadowOf(activity).getNextStartedActivity();
        assertEquals(DealSearchResultActivity.class.getName(), results.getComponent().getClassName());
        // The results get the typed "sho", not the suggestion text shown on screen.
        assertEquals("sho", results.getStringExtra("text"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aHotTagWhosePictureFailsToLoadShowsItsKeyword() throws Exception {
        // the server's tags come in first, so no load still under way replaces the tag below
        assertTrue(DealTestSupport.reloadHotKeywords());
        // Replaces the loaded tags with one tag that has only a keyword and a picture address.
        DealDependencies.getInstance().getBusinessLayer().setHotKeywords(
                List.of(new HotSearchConfig("desk lamp", null, null, "https://img.shop.example/no-such-tag.png")));
        DealSearchInputActivity activity = Robolectric.buildActivity(DealSearchInputActivity.class,
                new Intent().putExtra("text", "")).setup().get();
        View root = activity.getWindow().getDecorView();
        // await keeps running the looper until the failed picture load leaves the keyword text on
        // screen.
        assertTrue(DealTestSupport.await(() -> DealTestSupport.texts(root).contains("desk lamp")));
    }

    @Test
    public void historyIsClearedAfterConfirming() throws Exception {
        // A single history entry, which is removed below.
        DealDependencies.getInstance().getPreferences().record("lamp");
        DealSearchInputActivity activity = Robolectric.buildActivity(DealSearchInputActivity.class,
                new Intent().putExtra("text", "")).setup().get();
        DealTestSupport.idle();
        View root = activity.getWindow().getDecorView();
        // The entry must be on screen before its row's clear button can be found.
        View title = DealTestSupport.find(root, "lamp");
        assertTrue(title != null);
        ((View) DealTestSupport.find(root, DealTestSupport.texts(root).get(DealTestSupport.texts(root).indexOf("lamp") - 1)).getParent())
                .findViewById(belmevo.app.R.id.button).performClick();
        DealTestSupport.idle();
        // The clear button opens ActivityLauncher inside YQFragmentActivity instead of clearing at
        // once.
        Intent confirm = shadowOf(activity).getNextStartedActivity();
        assertEquals(YQFragmentActivity.class.getName(), confirm.getComponent().getClassName());
        assertEquals(ActivityLauncher.class.getName(), confirm.getStringExtra(YQFragmentActivity.CLASS_NAME));
        // Answers the confirm with RESULT_OK and ACTION_TYPE 1, the result the page treats as
        // confirmed.
        shadowOf(activity).receiveResult(confirm, Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", 1));
        DealTestSupport.idle();
        assertFalse(DealTestSupport.texts(root).contains("lamp"));
        // History is emptied in the stored preferences too, not only on screen.
        assertTrue(DealDependencies.getInstance().getPreferences().getAll().isEmpty());
    }
}
