/*
 * Hosts a Flutter screen edge to edge behind a transparent status bar, using the night mode chosen
 * in the app's theme settings. `onCreate` applies that mode before `super.onCreate` and inflates
 * the container. It then adds a `FlutterContainerFragment` whose initial route is the intent's
 * data URI, unless a fragment tagged "flutter" already exists. `onConfigurationChanged` reapplies
 * the mode and window setup before passing the change on.
 */
package belmevo.app.ui.flutter.common;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.core.view.ViewCompat;

import belmevo.app.fundamental.Tools.ConfigChangeListener;
import belmevo.app.ui.flutter.FlutterLayouts;
import belmevo.app.ui.flutter.FlutterResIds;
import belmevo.app.uikit.activityandfragment.YQActivity;
import belmevo.app.uikit.manager.ServiceLocator;

public class FlutterContainerActivity extends YQActivity implements ConfigChangeListener {

    private void addSystemUiFlags(View view, int... flags) {
        if (view == null) {
            return;
        }
        // Each flag is ORed into the current visibility in turn, so flags already set are kept; an
        // empty array changes nothing.
        for (int i = 0, j = flags.length; i != j; i++) {
            int flag = flags[i];
            view.setSystemUiVisibility(view.getSystemUiVisibility() | flag);
        }
    }

    private void setupWindow() {
        ViewCompat.requestApplyInsets(getWindow().getDecorView());
        // Color 0 makes the status bar transparent; with LAYOUT_STABLE and LAYOUT_FULLSCREEN,
        // content is laid out beneath it.
        getWindow().setStatusBarColor(0);
        addSystemUiFlags(
                getWindow().getDecorView(),
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE,
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        );
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The stored night mode is written onto the resource configuration again on every
        // configuration change, before the base class handles it.
        applyUiMode();
        setupWindow();
        super.onConfigurationChanged(newConfig);
    }

    private void applyUiMode() {
        // 2: 深色, 1: 浅色, -1: 跟随系统
        int mode = ServiceLocator.ThemeManager.getInstance().getNightMode();
        if(mode == 2){
            // Clears only the night bits and then sets NIGHT_YES, so the other uiMode bits are
            // preserved; mode 1 does the same with NIGHT_NO.
            getResources().getConfiguration().uiMode = (getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_YES;
        } else if(mode == 1){
            getResources().getConfiguration().uiMode = (getResources().getConfiguration().uiMode & ~Configuration.UI_MODE_NIGHT_MASK) | Configuration.UI_MODE_NIGHT_NO;
        } else if(mode == -1){
            // Following the system copies the application's whole uiMode; any other mode value
            // leaves the configuration untouched.
            getResources().getConfiguration().uiMode = getApplicationContext().getResources().getConfiguration().uiMode;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before `super.onCreate` and `setContentView`, so the layout inflates with the
        // chosen mode.
        applyUiMode();
        super.onCreate(savedInstanceState);
        setContentView(FlutterLayouts.page_flutter_container);

        setupWindow();

        FragmentManager fragmentManager = getSupportFragmentManager();
        // 页面重建时fragment已存在，避免重复添加
        Fragment fragment = fragmentManager.findFragmentByTag("flutter");

        if (fragment == null) {
            // Requires the launching intent to carry a data URI, whose string becomes the Flutter
            // initial route.
            String url = getIntent().getData().toString();
            // Committed synchronously, so the fragment is attached and findable by its tag before
            // `onCreate` returns.
            fragmentManager.beginTransaction()
                    .replace(FlutterResIds.containerId, FlutterContainerFragment.newInstance(url), "flutter")
                    .commitNowAllowingStateLoss();
        }
    }
}
