/*
 * Checks the membership page's gates and the plan purchase flow. Without sign-in the page sends
 * the user to the entrance; a locally signed-in free account is sent to the plan page; a server
 * sign-in with 4010 makes the page finish by itself. payAndReturn walks through one purchase: plan
 * list, method dialog, PayActivity and the callback fragment, with each result passed back by hand
 * through the ShadowActivity. StoreBilling decides whether the payment succeeds, and paying is
 * turned on only inside a try block that turns it off again.
 */
package belmevo.app.ui.user.userplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import belmevo.app.backendpay.billing.StoreBilling;
import belmevo.app.ui.user.pay.PayActivity;
import belmevo.app.ui.user.userentrance.UserEntranceActivity;
import belmevo.app.ui.user.usermember.viewmodel.UserMemberActivity;
import belmevo.app.uikit.activityandfragment.YQFragmentActivity;
import stubserver.StubServer;

import static belmevo.app.ui.user.UserTestSupport.await;
import static belmevo.app.ui.user.UserTestSupport.click;
import static belmevo.app.ui.user.UserTestSupport.component;
import static belmevo.app.ui.user.UserTestSupport.layout;
import static belmevo.app.ui.user.UserTestSupport.signIn;
import static belmevo.app.ui.user.UserTestSupport.signInLocally;
import static belmevo.app.ui.user.UserTestSupport.withText;

/**
 * Jobs 12 and 13: the membership page's sign-in and level gates, and buying a plan: method, payment
 * (the billing answers unpaid) and the result.
 */
@RunWith(RobolectricTestRunner.class)
public class MembershipAndPlansTest {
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

    @Test
    public void membershipPageIsGated() {
        // Only create runs here, and the redirect and finish must already happen in it.
        UserMemberActivity guest = Robolectric.buildActivity(UserMemberActivity.class).create().get();
        assertEquals(UserEntranceActivity.class.getName(), component(shadowOf(guest).getNextStartedActivity()));
        assertTrue(guest.isFinishing());
        // started as well, as when a person opens it
        assertTrue(Robolectric.buildActivity(UserMemberActivity.class).setup().get().isFinishing());

        // signInLocally signs in without the server; the page then redirects to UserPlanActivity
        // instead of the entrance.
        signInLocally(0);
        UserMemberActivity free = Robolectric.buildActivity(UserMemberActivity.class).create().get();
        assertEquals(UserPlanActivity.class.getName(), component(shadowOf(free).getNextStartedActivity()));
        assertTrue(free.isFinishing());
    }

    @Test
    public void memberWithoutSubscriptionsLeavesThePage() {
        // The page is fully set up and must then finish on its own once its data arrives.
        signIn(server, 4010);
        UserMemberActivity member = Robolectric.buildActivity(UserMemberActivity.class).setup().get();
        await(member::isFinishing);
        assertTrue(member.isFinishing());
    }

    /**
     * Returns the intent started after the payment result is delivered, which is the callback
     * screen. plans must be the shadow of activity, and the list must show both memberships.
     */
    private static Intent payAndReturn(ShadowActivity plans, UserPlanActivity activity) {
        View root = activity.getWindow().getDecorView();
        await(() -> {
            layout(root);
            return withText(root, "Basic Membership") != null;
        });
        assertNotNull(withText(root, "Premium Membership"));
        // The first "Buy" match is clicked; the started intent hosts UserPlanDialog through
        // CLASS_NAME, and its SUBS_SKU extra is copied into the answer bundle.
        click(root, "Buy");
        Intent method = plans.getNextStartedActivity();
        assertEquals(UserPlanDialog.class.getName(), method.getStringExtra(YQFragmentActivity.CLASS_NAME));

        Bundle chosen = new Bundle();
        chosen.putString("SKU", method.getStringExtra("SUBS_SKU"));
        chosen.putInt("METHOD", 5);
        // The dialog's answer is mimicked with ACTION_TYPE 0 and an EXTRA bundle holding the SKU
        // and METHOD 5; the plan screen must then start PayActivity with the sku "basic.month".
        plans.receiveResult(method, Activity.RESULT_OK, new Intent().putExtra("ACTION_TYPE", 0).putExtra("EXTRA", chosen));
        Intent pay = plans.getNextStartedActivity();
        assertEquals(PayActivity.class.getName(), component(pay));
        assertEquals("basic.month", pay.getStringExtra("sku"));

        PayActivity payActivity = Robolectric.buildActivity(PayActivity.class, pay).setup().get();
        // PayActivity finishes during setup, and its result intent is handed unchanged back to the
        // plan screen.
        assertTrue(payActivity.isFinishing());
        plans.receiveResult(pay, Activity.RESULT_OK, shadowOf(payActivity).getResultIntent());
        return plans.getNextStartedActivity();
    }

    @Test
    public void aPlanIsBoughtThroughMethodPaymentAndResult() {
        signIn(server, 0);
        UserPlanActivity activity = Robolectric.buildActivity(UserPlanActivity.class).setup().get();
        ShadowActivity plans = shadowOf(activity);

        // the billing answers unpaid
        Intent result = payAndReturn(plans, activity);
        // With unpaid billing the callback gets IS_SUCCEED false; the default of true makes a
        // missing extra fail this check, and the price string must read "USD2.99".
        assertEquals(PayCallBackFragment.class.getName(), result.getStringExtra(YQFragmentActivity.CLASS_NAME));
        assertFalse(result.getBooleanExtra("IS_SUCCEED", true));
        assertEquals("USD2.99", result.getStringExtra("PRICE_STRING"));

        // only a test may make it pay
        StoreBilling.setPaying(true);
        // The finally block turns paying off even if the assertion fails; here the default of
        // false makes a missing extra fail.
        try {
            assertTrue(payAndReturn(plans, activity).getBooleanExtra("IS_SUCCEED", false));
        } finally {
            StoreBilling.setPaying(false);
        }
    }
}
