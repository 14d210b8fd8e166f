package belmevo.app.uikit.framework.toolbox;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import belmevo.app.fundamental.Tools.SingleUIEvent;
import belmevo.app.index.resource.CommonMessages;
import belmevo.app.uikit.utils.navigation.NavigationEvent2;

/**
 * Holds a screen's observable state and event channels and receives its owner's lifecycle; it never
 * touches views. navigationEvent, navigation and navigator are one channel, so a handler listening on
 * any of them gets what is sent through the others.
 */
public class MVVMViewModel implements DefaultLifecycleObserver {
    public final SingleUIEvent<NavigationEvent2> navigationEvent = new SingleUIEvent<>();
    public final SingleUIEvent<NavigationEvent2> navigation = navigationEvent;
    public final SingleUIEvent<NavigationEvent2> navigator = navigationEvent;
    public final SingleUIEvent<NavigationEvent2> events = navigationEvent;
    public final SingleUIEvent<NavigationEvent2> activityEvent = navigationEvent;
    /** Messages for the user; MVVMActivity shows each one as a toast. */
    public final MessageEvent messageEvent = new MessageEvent();

    public SingleUIEvent<NavigationEvent2> getNavigationEvent() {
        return navigationEvent;
    }

    /** Reads the start arguments; returning false finishes the screen. */
    public boolean onCreate(Bundle savedInstanceState, Intent intent) {
        return handleIntent(savedInstanceState, intent);
    }

    public boolean handleIntent(Bundle savedInstanceState, Intent intent) {
        return initFromIntent(savedInstanceState, intent);
    }

    public boolean initFromIntent(Bundle savedInstanceState, Intent intent) {
        return initialize(savedInstanceState, intent);
    }

    public boolean initialize(Bundle savedInstanceState, Intent intent) {
        return true;
    }

    /** Called once the owner's lifecycle is attached, before its ON_CREATE. */
    public void onBind(LifecycleOwner owner) {
        lifecycle = owner.getLifecycle();
        onLifecycleOwnerAttached(owner);
    }

    private Lifecycle lifecycle;

    /** The lifecycle of the screen that owns this view model; null until it is attached. */
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    public Lifecycle hostLifecycle() {
        return lifecycle;
    }

    public void onLifecycleOwnerAttached(LifecycleOwner owner) {
    }

    public void onLifecycleCreate(LifecycleOwner owner) {
    }

    public void onLifecycleStart(LifecycleOwner owner) {
    }

    public void onLifecycleStop(LifecycleOwner owner) {
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        onLifecycleCreate(owner);
    }

    @Override
    public void onStart(LifecycleOwner owner) {
        onLifecycleStart(owner);
    }

    @Override
    public void onStop(LifecycleOwner owner) {
        onLifecycleStop(owner);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
    }

    /** A message channel: show(text) or set(text) posts one message, clear() drops the last one. */
    public static class MessageEvent extends SingleUIEvent<String> {
        public void show(String message) {
            set(message);
        }

        public void showNetworkError() {
            set(CommonMessages.networkError.getText());
        }

        public void clear() {
            set(null);
        }
    }
}
