package belmevo.app.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import belmevo.app.R;
import belmevo.app.data.user.UserInfo;
import belmevo.app.index.resource.AppPreferences;
import belmevo.app.ui.main.YQMainActivity;
import belmevo.app.ui.user.setting.SettingActivity;
import belmevo.app.fundamental.NetworkCommunication.cookie.CookieStore;
import belmevo.app.ui.user.core.AppContainer;
import belmevo.app.ui.user.usercheckverification.CheckVerificationActivity;
import belmevo.app.uikit.widget.YQEditText;

/**
 * Helpers of the user screens' tests: running the main looper (and the stub server's answers), finding
 * views by text, and signing a user in.
 */
public final class UserTestSupport {
    private UserTestSupport() {
    }

    /** Runs the main looper for a while so queued requests can answer. */
    public static void settle() {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lays a RecyclerView out so its rows exist. */
    public static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<TextView> texts(View root) {
        List<TextView> found = new ArrayList<>();
        collect(root, found);
        return found;
    }

    private static void collect(View view, List<TextView> found) {
        if (view instanceof TextView) {
            found.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    /** The shown view whose text is exactly {@code text}. */
    public static TextView withText(View root, String text) {
        for (TextView view : texts(root)) {
            if (view.isShown() && text.contentEquals(view.getText())) {
                return view;
            }
        }
        return null;
    }

    /** Clicks the list row (or the view) showing {@code text}. */
    public static void click(View root, String text) {
        View view = withText(root, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View && !(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a signed-in user locally (no server session). */
    public static UserInfo signInLocally(int level) {
        UserInfo info = new UserInfo();
        info.userId = "100001";
        info.accountId = "100001";
        info.email = "demo@mail.example";
        info.nickname = "demo";
        info.countryId = 1102;
        info.memberInfo = new UserInfo.MemberInfo();
        info.memberInfo.level = level;
        info.memberInfo.maxTrackings = level == 0 ? 40 : 300;
        AppContainer.getInstance().getAccountManager().saveUserInfo(info);
        return info;
    }

    /** Runs the main looper until {@code done} holds (at most 10 s), so server answers arrive. */
    public static void await(java.util.function.BooleanSupplier done) {
        long deadline = System.nanoTime() + 10_000_000_000L;
        while (!done.getAsBoolean() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Signs the seeded account in on the stub server through the app's own calls (captcha, then password). */
    public static void signIn(StubServer server, int level) {
        server.accounts.setLevel("demo@mail.example", level);
        AppContainer container = AppContainer.getInstance();
        java.util.concurrent.atomic.AtomicBoolean loaded = new java.util.concurrent.atomic.AtomicBoolean();
        container.getRequestManager().add(container.getAccountService().getVerificationImage(1,
                bitmap -> loaded.set(true), error -> loaded.set(true)));
        await(loaded::get);
        String captcha = server.accounts.captcha(CookieStore.getValue("did"));
        container.getRequestManager().add(container.getAccountService().logInWithCode("demo@mail.example", "demo-pass-1", captcha,
                response -> { }, error -> { }));
        await(() -> container.getAccountManager().isLoggedIn());
        // the sign-in answer is the short one; read the full info (membership included)
        container.getUserManager().refresh();
        await(() -> container.getAccountManager().getUserInfo().getMemberInfo().getMaxTrackings() > 0);
    }

    /** Types text into the field (a plain or the app's own edit text) with the given id. */
    public static void type(android.app.Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        (view instanceof YQEditText ? ((YQEditText) view).getEditText() : (EditText) view).setText(text);
    }

    /** Types the mailed code on the verification screen the intent opens and confirms it. */
    public static CheckVerificationActivity confirmCode(StubServer server, Intent intent, String purpose, String email) {
        CheckVerificationActivity check = Robolectric.buildActivity(CheckVerificationActivity.class, intent).setup().get();
        await(() -> server.accounts.sentCode(purpose, email) != null);
        type(check, R.id.codeInput, server.accounts.sentCode(purpose, email));
        check.findViewById(R.id.confirmButton).performClick();
        await(check::isFinishing);
        org.junit.Assert.assertEquals(android.app.Activity.RESULT_OK, shadowOf(check).getResultCode());
        return check;
    }

    /** The next screen the activity opened of the given class (screens in between, such as a progress screen, are passed over). */
    public static Intent started(android.app.Activity activity, Class<?> screen) {
        org.robolectric.shadows.ShadowActivity shadow = shadowOf(activity);
        await(() -> {
            while (shadow.peekNextStartedActivity() != null && !screen.getName().equals(component(shadow.peekNextStartedActivity()))) {
                shadow.getNextStartedActivity();
            }
            return shadow.peekNextStartedActivity() != null;
        });
        Intent next = shadow.getNextStartedActivity();
        org.junit.Assert.assertEquals(screen.getName(), component(next));
        return next;
    }

    /** The main screen as the launcher opens it, on its Me tab (the bottom bar's last item). */
    public static ActivityController<YQMainActivity> openMeTab() {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/"))
                .setClass(ApplicationProvider.getApplicationContext(), YQMainActivity.class);
        ActivityController<YQMainActivity> main = Robolectric.buildActivity(YQMainActivity.class, intent).setup();
        layout(main.get().getWindow().getDecorView());
        RecyclerView bar = main.get().findViewById(R.id.bottomNavigation);
        bar.findViewHolderForAdapterPosition(bar.getAdapter().getItemCount() - 1).itemView.performClick();
        layout(main.get().getWindow().getDecorView());
        return main;
    }

    /** Settings, as the Me tab's settings row (the signed-in user's) opens them. */
    public static ActivityController<SettingActivity> openSettings(YQMainActivity main) {
        // the row is the list's last: scroll down to it
        View list = withText(main.getWindow().getDecorView(), AppPreferences.sectionTitle.text());
        while (!(list instanceof RecyclerView)) {
            list = (View) list.getParent();
        }
        ((RecyclerView) list).scrollToPosition(((RecyclerView) list).getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
        click(main.getWindow().getDecorView(), AppPreferences.logout.get());
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), component(intent));
        ActivityController<SettingActivity> settings = Robolectric.buildActivity(SettingActivity.class, intent).setup();
        layout(settings.get().getWindow().getDecorView());
        return settings;
    }

    public static String component(Intent intent) {
        return intent == null || intent.getComponent() == null ? null : intent.getComponent().getClassName();
    }
}
