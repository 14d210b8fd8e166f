package belmevo.app.uikit.utils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.Observable;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.fundamental.Tools.ToolsHelper;

/**
 * Hands each value of an event channel to handleEvent while the activity lives; the subscription ends when the
 * activity is destroyed. A value sent before anyone subscribed is handed on once, after the subscriber is built.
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
        if (event.takeUnheard()) {
            ToolsHelper.post(() -> callback.onPropertyChanged(event, 0));
        }
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                event.removeOnPropertyChangedCallback(callback);
            }
        });
    }

    protected abstract void handleEvent(AppCompatActivity activity, T event);
}
