/*
 * Tests the Me tab fragment by hosting it alone in YQFragmentActivity, which shows the class named
 * in its CLASS_NAME extra. Labels are looked up through the same resource helpers the fragment
 * uses, so the tests follow whatever language those return. A guest sees the guest entry row and
 * its statistics; after a local sign-in the account card replaces it. Rows are checked by the next
 * intent they start. The toolbar's message icon is checked by its end drawable, which follows the
 * shared unread counter in AppContainer.
 */
package belmevo.app.ui.user.center;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.index.resource.HelpArticles;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.ui.user.about.AboutActivity;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.help.HelpActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.message.MessageStore;
import belmevo.app.ui.user.userinformation.UserInformationActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;

import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.component;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.signInLocally;
import static belmevo.app.ui.user.UserTestSupport.withText;

/**
 * The "me" tab: the guest and account cards, statistics, carriers card, help, about and the
 * messages icon with its unread badge (the settings row: MeTabJobsTest).
 */
@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {
    /**
     * Opens a fresh host on each call; layout is forced so that text lookups and clicks find
     * measured views.
     */
    private static FragmentActivity open() {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), YQFragmentActivity.class)
                .putExtra(YQFragmentActivity.CLASS_NAME, UserCenterFragment.class.getName());
        FragmentActivity activity = Robolectric.buildActivity(YQFragmentActivity.class, intent).setup().get();
        layout(activity.getWindow().getDecorView());
        return activity;
    }

    @Test
    public void guestSeesGuestCardStatsCarriersAndEntries() {
        View root = open().getWindow().getDecorView();

        assertNotNull(withText(root, NavLabels.userCenterTitle.text()));
        // The guest row's label joins two labels with " / ", and it is built here the same way.
        assertNotNull(withText(root, NavLabels.membership.get() + " / " + NavLabels.settings.get()));
        assertNotNull(withText(root, "0/40"));
        // the carriers card counts the carriers that are not groups
        assertNotNull(withText(root, HelpArticles.articles.get("05")));
        // Matched as a whole text, so the count on the card must be exactly 6.
        assertNotNull(withText(root, "6"));
        assertNotNull(withText(root, HelpArticles.articles.get("03")));
        assertNotNull(withText(root, HelpArticles.articles.get("04")));
    }

    @Test
    public void rowsOpenTheirScreens() {
        FragmentActivity activity = open();
        View root = activity.getWindow().getDecorView();

        // Each click is followed by taking the next started intent off the queue, so each check
        // sees only the intent from its own click.
        click(root, NavLabels.membership.get() + " / " + NavLabels.settings.get());
        assertEquals(UserEntranceActivity.class.getName(), component(shadowOf(activity).getNextStartedActivity()));
        click(root, HelpArticles.articles.get("03"));
        assertEquals(HelpActivity.class.getName(), component(shadowOf(activity).getNextStartedActivity()));
        click(root, HelpArticles.articles.get("04"));
        assertEquals(AboutActivity.class.getName(), component(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void accountCardAndMessagesBadge() {
        // Signs in locally only, with no server, which is enough for the card and the badge.
        signInLocally(0);
        // The count is set before the fragment opens so that the toolbar menu is built with the
        // badge.
        AppContainer.getInstance().getUnreadCount().set(MessageStore.UNREAD_KEY, 2);
        FragmentActivity activity = open();
        View root = activity.getWindow().getDecorView();

        // Once signed in, the guest row is gone.
        assertNull(withText(root, NavLabels.membership.get() + " / " + NavLabels.settings.get()));
        click(root, NavLabels.accountLabel.get() + " >");
        assertEquals(UserInformationActivity.class.getName(), component(shadowOf(activity).getNextStartedActivity()));

        // the messages icon carries the unread badge and opens the message centre link
        Toolbar toolbar = root.findViewById(R.id.toolbarLayout);
        // Menu item 0's action view wraps the TextView that draws the icon; the badge is its end
        // compound drawable, index 2 in the order start, top, end, bottom.
        TextView icon = (TextView) ((android.view.ViewGroup) toolbar.getMenu().getItem(0).getActionView()).getChildAt(0);
        assertNotNull(icon.getCompoundDrawablesRelative()[2]);
        toolbar.getMenu().getItem(0).getActionView().performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        // Tapping the icon starts an intent whose data is the message centre's link, the same URI
        // that MessageCenterTest resolves.
        assertEquals("parcelapp://msg.parcelapp.example/", link.getDataString());

        AppContainer.getInstance().getUnreadCount().set(MessageStore.UNREAD_KEY, 0);
        // After settle, the icon is looked up afresh rather than reusing the one read before.
        belmevo.app.ui.user.UserTestSupport.settle();
        TextView newIcon = (TextView) ((android.view.ViewGroup) toolbar.getMenu().getItem(0).getActionView()).getChildAt(0);
        // With no unread messages the end drawable is gone.
        assertNull(newIcon.getCompoundDrawablesRelative()[2]);
    }
}
