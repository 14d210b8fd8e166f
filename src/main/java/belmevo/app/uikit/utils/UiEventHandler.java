package belmevo.app.uikit.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.SingleUIEvent;

/**
 * Hands each value of an event channel to handleEvent while the activity lives; the subscription ends when the
 * activity is destroyed.
 */
public abstract class UiEventHandler<T> {
    protected final AppCompatActivity activity;

    public UiEventHandler(AppCompatActivity activity) {
        this.activity = activity;
    }

    @SuppressWarnings("unchecked")
    public void observe(final SingleUIEvent<? extends T> event) {
        final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                T value = event.get();
                if (value != null && !activity.isDestroyed()) {
                    handleEvent(activity, value);
                }
            }
        };
        event.addOnPropertyChangedCallback(callback);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                event.removeOnPropertyChangedCallback(callback);
            }
        });
    }

    protected abstract void handleEvent(AppCompatActivity activity, T event);
}
