/*
 * Creates a FrameLayout with a generated id as the content view, then on first creation builds the
 * named fragment through the manager's factory and either adds it to that container or shows it as
 * a dialog. On recreation it adds nothing and only re-registers the finish callback for restored
 * dialogs.
 */
package belmevo.app.uikit.activityandfragment;

import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Hosts one fragment, named by the extra "CLASS_NAME" (or by getFragmentClass()), with the intent's extras as its
 * arguments. A dialog fragment is shown as a dialog, and the host finishes when the dialog goes away.
 */
public class YQFragmentActivity extends AppCompatActivity {
    public static final String CLASS_NAME = "CLASS_NAME";
    public static final String TAG = "TAG";

    protected Class<? extends Fragment> getFragmentClass() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout content = new FrameLayout(this);
        content.setId(android.view.View.generateViewId());
        setContentView(content);
        if (savedInstanceState != null) {
            FragmentManager restoredManager = getSupportFragmentManager();
            for (Fragment restored : restoredManager.getFragments()) {
                if (restored instanceof DialogFragment) {
                    registerFinishCallback(restoredManager, restored);
                }
            }
            // The manager has already restored its fragments, so adding one again would duplicate
            // it; only the callback, which is not saved, needs registering.
            return;
        }
        Class<? extends Fragment> fragmentClass = getFragmentClass();
        // A subclass returning a class from getFragmentClass wins over the CLASS_NAME extra.
        String className = fragmentClass != null ? fragmentClass.getName() : getIntent().getStringExtra(CLASS_NAME);
        if (className == null) {
            finish();
            return;
        }
        String tag = getIntent().hasExtra(TAG) ? getIntent().getStringExtra(TAG) : className;
        FragmentManager manager = getSupportFragmentManager();
        Fragment fragment = manager.getFragmentFactory().instantiate(getClassLoader(), className);
        // Every extra, CLASS_NAME and TAG included, becomes the fragment's arguments.
        fragment.setArguments(getIntent().getExtras());
        if (fragment instanceof DialogFragment) {
            // Registered before show so the dialog's destruction is always seen.
            registerFinishCallback(manager, fragment);
            ((DialogFragment) fragment).show(manager, tag);
        } else {
            manager.beginTransaction().add(content.getId(), fragment, tag).commit();
        }
    }

    private void registerFinishCallback(FragmentManager manager, Fragment fragment) {
        manager.registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentDestroyed(FragmentManager fm, Fragment f) {
                // A dialog destroyed for a configuration change is rebuilt, so only a real
                // dismissal finishes the host.
                if (f == fragment && !isChangingConfigurations()) {
                    finish();
                }
            }
        }, false);
    }
}
