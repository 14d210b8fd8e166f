/*
 * Tests the result page, mostly opened through resultPage for one stored number. It checks the
 * deep-link entry, the help and translate buttons, the closable deals banner and swipe logging. It
 * also checks the archive and delete notices of the menu in the third toolbar slot, an archive
 * confirmed after the record was deleted elsewhere, and deletion from a page opened through the
 * Archived list. menuDialog picks a menu item and opens the notice screen it starts, and dialog
 * returns the decor view of the latest dialog shown.
 */
package belmevo.app.ui.track.trackresult;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import belmevo.app.R;
import belmevo.app.fundamental.analytics.Logger;
import belmevo.app.trackingdal.TrackingDAL;
import belmevo.app.trackingdal.TrackingDALModel;
import belmevo.app.ui.track.page.trackresult.TrackResultActivity;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.help.HelpActivity;

import static belmevo.app.ui.track.TrackTestSupport.layout;
import static belmevo.app.ui.track.TrackTestSupport.open;
import static belmevo.app.ui.track.TrackTestSupport.resultPage;
import static belmevo.app.ui.track.TrackTestSupport.settle;
import static belmevo.app.ui.track.TrackTestSupport.store;
import static belmevo.app.ui.track.TrackTestSupport.trackTab;
import static belmevo.app.ui.track.TrackTestSupport.withText;
import static belmevo.app.ui.user.UserTestSupport.click;

/**
 * The result page: opened by the deep link result?nums=, it queries the number (stub server) and shows its
 * events; its help button opens the app's help page; translate shows the events in the chosen translation language;
 * its menu's Archive tells what archiving does and its Delete asks to delete.
 */
@RunWith(RobolectricTestRunner.class)
public class TrackResultActivityTest {
    @Test
    public void theDeepLinkShowsTheNumbersEvents() throws Exception {
        stubserver.StubServer.startForApp();
        store("RB123456785CN");
        // The number comes only in the nums query parameter; setClass sends the intent straight to
        // this activity without intent resolution.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/result?nums=RB123456785CN"))
                .setClass(ApplicationProvider.getApplicationContext(), TrackResultActivity.class);
        TrackResultActivity activity = Robolectric.buildActivity(TrackResultActivity.class, intent).setup().get();
        settle();
        View root = activity.getWindow().getDecorView();
        layout(root);
        // A second settle and layout lets work started during the first pass show before the
        // events are looked for.
        settle();
        layout(root);
        // The link was accepted: the page did not close itself.
        assertFalse(activity.isFinishing());
        assertNotNull(withText(root, "Out for delivery"));
        assertNotNull(withText(root, "Accepted by carrier"));
        assertNotNull(withText(root, "Frankfurt, DE"));
    }

    @Test
    public void helpOpensTheHelpPage() {
        store("RB123456785CN");
        Activity result = resultPage("RB123456785CN");
        // The help button is looked up inside buttonBar, so a view with the same id elsewhere is
        // not hit.
        result.findViewById(R.id.buttonBar).findViewById(R.id.helpButton).performClick();
        Activity help = open(shadowOf(result).getNextStartedActivity());
        assertTrue(help instanceof HelpActivity);
        assertNotNull(withText(help.getWindow().getDecorView(), "How do I change the carrier?"));
    }

    @Test
    public void translateShowsTheTranslatedLocations() throws Exception {
        stubserver.StubServer.startForApp();
        store("RB123456785CN");
        // the translation language chosen in the settings
        AppContainer.getInstance().getLanguageStore().setLanguage("de");
        Activity result = resultPage("RB123456785CN");
        View root = result.getWindow().getDecorView();
        // Before translating, the location shows as the query gave it.
        assertNotNull(withText(root, "Frankfurt, DE"));

        result.findViewById(R.id.translateButton).performClick();
        settle();
        layout(root);
        // After translate, the locations read in the de language set above, and further events
        // show as well.
        assertNotNull(withText(root, "Frankfurt, Deutschland"));
        assertNotNull(withText(root, "Shenzhen, China"));
    }

    @Test
    public void theDealsBannerIsAStripThatCloses() throws Exception {
        stubserver.StubServer.startForApp();
        store("RB123456785CN");
        Activity result = resultPage("RB123456785CN");
        View root = result.getWindow().getDecorView();
        settle();
        layout(root);
        View banner = root.findViewById(R.id.bannerView);
        assertTrue(banner.isShown());
        assertTrue(root.findViewById(R.id.bannerTextView).getWidth() > 0);
        // The banner must be less than a quarter of the page width in height, for example under
        // 270 px on a 1080 px wide window, so it is a strip.
        assertTrue(banner.getHeight() < root.getWidth() / 4);

        banner.findViewById(R.id.closeButton).performClick();
        settle();
        // isShown is false once the banner or any of its ancestors is not visible.
        assertFalse(banner.isShown());
    }

    @Test
    public void aFingerSwipeBackToTheEarlierNumberIsLoggedAsAnUpSwipe() {
        store("RB123456785CN", "LX123456789CN");
        Activity result = resultPage("RB123456785CN");
        ViewPager pager = result.findViewById(R.id.viewPager);
        // The page opens at index 1 for RB123456785CN, which leaves index 0 to swipe back to.
        assertEquals(1, pager.getCurrentItem());
        // as in a debuggable build, events are logged instead of sent
        ApplicationInfo app = ApplicationProvider.getApplicationContext().getApplicationInfo();
        app.flags |= ApplicationInfo.FLAG_DEBUGGABLE;
        Logger.init();
        try {
            pager.beginFakeDrag();
            // Dragging right by 80% of the width moves toward the earlier page.
            pager.fakeDragBy(pager.getWidth() * 0.8f);
            pager.endFakeDrag();
            settle();

            assertEquals(0, pager.getCurrentItem());
            // Only the start of the message is compared, and it must belong to an entry under the
            // Event tag.
            assertTrue(ShadowLog.getLogsForTag("Event").stream().anyMatch(log -> log.msg.startsWith("结果页-单号操作 | 滑动上 |")));
        } finally {
            // Clearing the flag and calling init again in finally restores normal logging for
            // later tests, even when an assertion failed.
            app.flags &= ~ApplicationInfo.FLAG_DEBUGGABLE;
            Logger.init();
        }
    }

    /** Picks {@code item} in the result page's menu and gives the screen that shows the dialog it opens. */
    private static Activity menuDialog(Activity result, String item) {
        // The third slot of the item toolbar opens a popup, and the app's latest popup window
        // gives the content to search.
        result.findViewById(R.id.itemToolbar).findViewById(R.id.menuSlot2).performClick();
        View menu = shadowOf((Application) ApplicationProvider.getApplicationContext()).getLatestPopupWindow().getContentView();
        layout(menu);
        click(menu, item);
        settle();
        // The menu item starts a notice screen; open runs it so that it shows its dialog, and the
        // screen is returned so a test can pass its result back.
        return open(shadowOf(result).getNextStartedActivity());
    }

    private static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
    }

    @Test
    public void theMenusArchiveAndDeleteSayWhatTheyDo() {
        store("RB123456785CN");
        Activity result = resultPage("RB123456785CN");

        menuDialog(result, "Archive");
        View archive = dialog();
        assertNotNull(withText(archive, "Please confirm"));
        assertNotNull(withText(archive, "Archived tracking numbers are no longer updated. You find them under Archived."));
        // Each call opens its own notice screen, so dialog() now gives the delete notice.
        menuDialog(result, "Delete");
        View delete = dialog();
        assertNotNull(withText(delete, "Please confirm"));
        assertNotNull(withText(delete, "Delete this tracking number?"));
    }

    @Test
    public void archivingANumberThatAnotherScreenDeletedMeanwhileSavesNothing() {
        TrackingDAL dal = store("RB123456785CN");
        Activity result = resultPage("RB123456785CN");
        Activity confirm = menuDialog(result, "Archive");
        // The record is deleted after the notice is open and before OK is tapped.
        dal.delete(dal.getTracking("RB123456785CN"));
        click(dialog(), "OK");
        // The notice's own intent, code and data are handed back by hand, because Robolectric does
        // not deliver a started screen's result on its own.
        shadowOf(result).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        settle();
        // Still null: archiving after the delete did not write the record back.
        assertNull(dal.getTracking("RB123456785CN"));
    }

    @Test
    public void aReadNumbersPageShowsItAndAnArchivedOnesPageDeletesIt() throws Exception {
        stubserver.StubServer.startForApp();
        TrackingDAL dal = store("RB123456785CN");
        // The first visit is closed and settled so that its work is done before the page opens
        // again.
        resultPage("RB123456785CN").finish();
        settle();
        // opened again, the number is read: its events show, and no carrier change is pending
        View root = resultPage("RB123456785CN").getWindow().getDecorView();
        assertNotNull(withText(root, "Out for delivery"));
        assertNull(withText(root, "The carrier was changed; the result is being updated."));

        TrackingDALModel model = dal.getTracking("RB123456785CN");
        model.setArchived(true);
        // The flag is set and saved directly through the store so that the Archived list includes
        // the number.
        dal.save(model);
        // the Track tab's Archived list opens it
        Activity main = trackTab();
        View tab = main.getWindow().getDecorView();
        click(tab, "Archived");
        settle();
        // Tapping Archived switches the tab's list; settle and layout come before the row is
        // looked for.
        layout(tab);
        click(tab, "RB123456785CN");
        // Tapping the row starts a result page for the archived number, which is then opened.
        Activity archived = open(shadowOf(main).getNextStartedActivity());
        Activity confirm = menuDialog(archived, "Delete");
        click(dialog(), "OK");
        shadowOf(archived).receiveResult(confirm.getIntent(), shadowOf(confirm).getResultCode(), shadowOf(confirm).getResultIntent());
        settle();
        assertNull(dal.getTracking("RB123456785CN"));
        // The confirmed delete removes the record and closes the page.
        assertTrue(archived.isFinishing());
    }
}
