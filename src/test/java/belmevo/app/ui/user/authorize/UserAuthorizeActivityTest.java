/*
 * Checks the OAuth consent flow end to end against a stub server. An authorize request URI is
 * routed by the manifest to UserAuthorizeActivity, and the page shows the requesting app's name,
 * site and registered description. Confirming finishes the page with RESULT_OK and an
 * AUTHORIZE_URL extra that points back at the redirect URI with a code.
 */
package belmevo.app.ui.user.authorize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

import belmevo.app.R;
import belmevo.app.fundamental.Tools.UrlUtils;
import stubserver.StubServer;

import static belmevo.app.ui.user.UserTestSupport.await;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.signIn;
import static belmevo.app.ui.user.UserTestSupport.withText;

/**
 * The consent page shows the requesting app and its scopes; confirming posts the consent and
 * hands the authorize URL back.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAuthorizeActivityTest {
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
    public void consentHandsBackTheAuthorizeUrl() {
        // Consent needs a signed-in user, so the first stub account is signed in before the page
        // opens.
        signIn(server, 0);
        // Only the query is written here; the URI that normalizeUrl returns is the one the
        // manifest must route to the consent page, as the next assertion checks.
        Intent request = new Intent().setData(Uri.parse(UrlUtils.normalizeUrl(
                "client_id=ShipApp&redirect_uri=https%3A%2F%2Fship.example%2Foauth&scope=tracks")));
        assertEquals(UserAuthorizeActivity.class.getName(), ApplicationProvider.getApplicationContext().getPackageManager()
                .resolveActivity(request, 0).activityInfo.name);
        UserAuthorizeActivity activity = Robolectric.buildActivity(UserAuthorizeActivity.class, request).setup().get();
        View root = activity.getWindow().getDecorView();
        // The texts are read only after the confirm button turns enabled, the cue used here that
        // the page has loaded.
        await(() -> activity.findViewById(R.id.confirmButton).isEnabled());
        layout(root);
        assertNotNull(withText(root, "ShipApp"));
        // The site shown is the origin of redirect_uri, without its /oauth path.
        assertNotNull(withText(root, "https://ship.example"));
        // the description stored with the app's registration (stubs/server/data/oauth-apps.json)
        assertNotNull(withText(root, "Books parcel shipments and tracks them for you"));

        activity.findViewById(R.id.confirmButton).performClick();
        await(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("AUTHORIZE_URL").startsWith("https://ship.example/oauth?code="));
    }
}
