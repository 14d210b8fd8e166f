package belmevo.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.test.core.app.ApplicationProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start command (see README): runs the app from its launcher activity in Robolectric, the host, as a person
 * would step through it (agreeing to the privacy summary, then following each screen that opens), against the stub
 * server (stubs/server), and writes a PNG of each screen it reaches to target/screens/. Not a test: Surefire runs it only when asked with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {
    private final File dir = new File("target/screens");
    private int shot;

    /** The app's servers (the stand-in in stubs/server) are up before the app is created, as on a phone. */
    @BeforeClass
    public static void startServers() throws Exception {
        stubserver.StubServer.startForApp();
    }

    @Test
    public void start() throws Exception {
        dir.mkdirs();
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage("belmevo.app");
        Activity activity = open(launch);
        save(activity.getWindow().getDecorView(), activity);
        idle(300);
        Dialog dialog = dialogOf(activity);
        if (dialog != null) {
            save(dialog.getWindow().getDecorView(), "privacy", View.MeasureSpec.AT_MOST);
            dialog.findViewById(android.R.id.button1).performClick();
            idle(300);
        }
        // follow every screen that the splash and the screens after it start
        for (int i = 0; i < 8; i++) {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next == null) {
                break;
            }
            Activity opened = open(next);
            if (opened == null) {
                continue;
            }
            activity = opened;
            idle(500);
            save(activity.getWindow().getDecorView(), activity);
        }
        // the main screen: open each tab of its bottom bar
        int barId = activity.getResources().getIdentifier("bottomNavigation", "id", activity.getPackageName());
        View bar = barId == 0 ? null : activity.findViewById(barId);
        if (bar instanceof RecyclerView) {
            RecyclerView tabs = (RecyclerView) bar;
            for (int i = 0; i < tabs.getChildCount(); i++) {
                tabs.getChildAt(i).performClick();
                idle(500);
                save(activity.getWindow().getDecorView(), "tab" + i, View.MeasureSpec.EXACTLY);
            }
        }
        System.out.println("[StartApp] " + shot + " screens written to " + dir.getAbsolutePath());
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        ResolveInfo info = ApplicationProvider.getApplicationContext().getPackageManager().resolveActivity(intent, 0);
        String name = intent.getComponent() != null ? intent.getComponent().getClassName()
                : info != null ? info.activityInfo.name : null;
        if (name == null) {
            System.out.println("[StartApp] nothing in this build opens " + intent);
            return null;
        }
        Class<? extends Activity> cls;
        try {
            cls = (Class<? extends Activity>) Class.forName(name);
        } catch (ClassNotFoundException e) {
            System.out.println("[StartApp] " + name + " is not in this build yet");
            return null;
        }
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        idle(0);
        return activity;
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static Dialog dialogOf(Activity activity) {
        if (!(activity instanceof FragmentActivity)) {
            return null;
        }
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog();
            }
        }
        return null;
    }

    /** A screen fills the display; its pictures load in real time (Glide) first. */
    private void save(View view, Activity activity) throws Exception {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        save(view, activity.getClass().getSimpleName(), View.MeasureSpec.EXACTLY);
    }

    private static void forceLayout(View view) {
        view.forceLayout();
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                forceLayout(((android.view.ViewGroup) view).getChildAt(i));
            }
        }
    }

    /** A dialog is as high as its content (AT_MOST), a screen the display's height (EXACTLY). */
    private void save(View view, String name, int heightMode) throws Exception {
        int width = view.getResources().getDisplayMetrics().widthPixels;
        int height = view.getResources().getDisplayMetrics().heightPixels;
        // twice, every view anew: a pager makes its page's fragment while it lays out, and that page lays out in the
        // second pass
        for (int pass = 0; pass < 2; pass++) {
            forceLayout(view);
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, heightMode));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
            idle(0);
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getMeasuredWidth()), Math.max(1, view.getMeasuredHeight()),
                Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("[StartApp] " + file);
    }
}
