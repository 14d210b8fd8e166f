/*
 * Checks the sign-in entrance screen with no server. After the main looper is drained, the login
 * button shows the NavLabels login text and the platform list holds six items. Tapping the button
 * starts LogInActivity, and the entrance itself stays open.
 */
package belmevo.app.ui.user.userentrance;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import belmevo.app.R;
import belmevo.app.index.resource.NavLabels;
import belmevo.app.ui.user.userlogin.LogInActivity;

@RunWith(RobolectricTestRunner.class)
public class UserEntranceActivityTest {
    @Test
    public void emailLogInEntryOpensLogInScreen() {
        UserEntranceActivity activity = Robolectric.buildActivity(UserEntranceActivity.class).setup().get();
        // Idling runs the posted work, so the adapter is filled before its item count is read.
        shadowOf(Looper.getMainLooper()).idle();

        TextView login = activity.findViewById(R.id.loginButton);
        assertEquals(NavLabels.login.get(), login.getText().toString());
        RecyclerView platforms = activity.findViewById(R.id.recyclerView);
        assertEquals(6, platforms.getAdapter().getItemCount());

        login.performClick();
        // The click's work is also posted, so the looper is drained again before the started
        // intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(LogInActivity.class.getName(), next.getComponent().getClassName());
        // The entrance is expected to stay open beneath the login screen.
        assertTrue(!activity.isFinishing());
    }
}
