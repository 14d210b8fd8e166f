package belmevo.app.ui.flutter;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonParser;

import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import belmevo.app.application.YQApplication;
import belmevo.app.ui.flutter.common.FlutterContainerFragment;
import belmevo.app.ui.main.YQMainActivity;

/** Opens the main screen (or hosts a fragment), reaches a tab's Flutter engine and calls the bridge as Dart would. */
final class FlutterTestSupport {
    private FlutterTestSupport() {
    }

    static AppCompatActivity host(Fragment fragment) {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        return activity;
    }

    /** The main screen as the splash opens it. */
    static YQMainActivity mainScreen() {
        return mainScreenController().get();
    }

    /** The same, by its controller: after the screen rebuilds itself, the controller holds the new one. */
    static ActivityController<YQMainActivity> mainScreenController() {
        Intent open = new Intent(Intent.ACTION_VIEW, Uri.parse("belmevo://m.parcels.example/"))
                .setClass(ApplicationProvider.getApplicationContext(), YQMainActivity.class);
        return Robolectric.buildActivity(YQMainActivity.class, open).setup();
    }

    /** Stores a ship-entry config, as the servers give at start: the main screen then has a Ship tab. */
    static void shipTabConfigured() {
        YQApplication.getInstance().shipEntryConfig().update(JsonParser.parseString(
                "{\"shipEntry\":{\"country\":\"en_gb\",\"config\":{\"carrier\":[{\"link\":\"https://ship.example/a\"}]}}}")
                .getAsJsonObject());
    }

    /** The main screen's page of the class, once its tab was chosen. */
    static <T extends Fragment> T page(YQMainActivity main, Class<T> page) {
        return page.cast(main.getSupportFragmentManager().getFragments().stream().filter(page::isInstance).findFirst().get());
    }

    static FlutterContainerFragment flutter(Fragment tab) {
        return (FlutterContainerFragment) tab.getChildFragmentManager().findFragmentByTag("flutter");
    }

    /** Dart's call on the bridge; true when it succeeded. */
    static boolean call(FlutterEngine engine, String module, String function, Map<String, ?> params) {
        boolean[] ok = new boolean[1];
        engine.getDartExecutor().invokeMethod("yq_plugin_bridge", "METHOD_TYPE_HUD",
                Map.of("module", module, "function", function, "params", params), new MethodChannel.Result() {
                    @Override public void success(Object result) { ok[0] = true; }
                    @Override public void error(String code, String message, Object details) { }
                    @Override public void notImplemented() { }
                });
        idle();
        return ok[0];
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (network answers arrive on it), for about 10 s at most. */
    static boolean await(BooleanSupplier condition) throws InterruptedException {
        // counted in real time: a pause returns at once while the thread's interrupt flag is up
        long deadline = System.nanoTime() + 10_000_000_000L;
        boolean met = condition.getAsBoolean();
        while (!met && System.nanoTime() < deadline) {
            idle();
            Thread.interrupted();
            java.util.concurrent.locks.LockSupport.parkNanos(10_000_000L);
            met = condition.getAsBoolean();
        }
        // the answer that ended the wait: asking again may differ (a condition that scrolls a list moves it)
        return met;
    }
}
