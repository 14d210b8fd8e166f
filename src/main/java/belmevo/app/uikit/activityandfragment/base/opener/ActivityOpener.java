/*
 * Launches a fragment screen for a result under requestCode whenever the observed Boolean field
 * changes and reads true. The constructor registers a change callback on the field and removes it
 * when the activity reaches onDestroy, so the field stops calling into that activity.
 */
package belmevo.app.uikit.activityandfragment.base.opener;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.databinding.ObservableField;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.uikit.utils.launcher.ActivityLauncher;

/**
 * Opens a fragment screen for a result each time a flag turns true, for as long as the activity lives.
 */
public class ActivityOpener {
    public ActivityOpener(final AppCompatActivity activity, final Class<? extends Fragment> fragment, final int requestCode,
                          final Bundle arguments, final ObservableField<Boolean> flag) {
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                // A change to false or null does nothing; Boolean.TRUE.equals also handles a null
                // value. A finishing activity launches nothing.
                if (Boolean.TRUE.equals(flag.get()) && !activity.isFinishing()) {
                    ActivityLauncher.startFragmentForResult(activity, fragment, arguments, fragment.getName(), null, requestCode);
                }
            }
        };
        flag.addOnPropertyChangedCallback(callback);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                // The callback captures the activity, so unregistering it here drops the field's
                // reference to it.
                flag.removeOnPropertyChangedCallback(callback);
            }
        });
    }
}
