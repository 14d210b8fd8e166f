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
    /** The same channel under the names some screens use. */
    public final SingleUIEvent<NavigationEvent2> events = navigationEvent;
    public final SingleUIEvent<NavigationEvent2> activityEvent = navigationEvent;
    public final SingleUIEvent<NavigationEvent2> eventBus = navigationEvent;
    public final SingleUIEvent<NavigationEvent2> event = navigationEvent;
    public final SingleUIEvent<NavigationEvent2> uiEventHandler = navigationEvent;
    /** Messages for the user; MVVMActivity shows each one as a toast. */
    public final MessageEvent messageEvent = new MessageEvent();
    /** The message channel under the names some screens use. */
    public final MessageEvent toast = messageEvent;
    public final MessageEvent uiEvents = messageEvent;
    public final MessageEvent messenger = messageEvent;
    public final SingleUIEvent<NavigationEvent2> actions = navigationEvent;
    public final MessageEvent message = messageEvent;
    public final MessageEvent messages = messageEvent;

    public SingleUIEvent<NavigationEvent2> getNavigationEvent() {
        return navigationEvent;
    }

    /** Reads the start arguments (the saved state, empty on a first start); returning false finishes the screen. */
    public boolean onCreate(Bundle savedInstanceState, Intent intent) {
        return handleIntent(savedInstanceState, intent);
    }

    public boolean handleIntent(Bundle savedInstanceState, Intent intent) {
        return handleArguments(savedInstanceState, intent);
    }

    public boolean handleArguments(Bundle savedInstanceState, Intent intent) {
        return initFromIntent(savedInstanceState, intent);
    }

    public boolean initFromIntent(Bundle savedInstanceState, Intent intent) {
        return initialize(savedInstanceState, intent);
    }

    public boolean initialize(Bundle savedInstanceState, Intent intent) {
        return handleArgument(savedInstanceState, intent);
    }

    /** The start arguments (the screen's intent extras or the fragment's arguments) under more hook names. */
    public boolean handleArgument(Bundle arguments, Intent intent) {
        return parseArguments(arguments, intent);
    }

    public boolean parseArguments(Bundle arguments, Intent intent) {
        return onInit(arguments, intent);
    }

    public boolean onInit(Bundle arguments, Intent intent) {
        return onRestoreState(arguments, intent);
    }

    public boolean onRestoreState(Bundle arguments, Intent intent) {
        return true;
    }

    /** Called once the owner's lifecycle is attached, before its ON_CREATE. */
    public void onBind(LifecycleOwner owner) {
        lifecycleOwner = owner;
        lifecycle = owner.getLifecycle();
        onLifecycleOwnerAttached(owner);
    }

    private Lifecycle lifecycle;
    private LifecycleOwner lifecycleOwner;

    /** The screen that owns this view model; null until it is attached. */
    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    /** The lifecycle of the screen that owns this view model; null until it is attached. */
    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    /** What subscriptions made for this screen are tied to: its lifecycle. */
    public Lifecycle getSubscriptionKey() {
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

    /** Saves the fields marked @InstanceUtils.InstanceStateField. */
    public void onSaveInstanceState(Bundle outState) {
        InstanceUtils.save(this, outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        InstanceUtils.restore(this, savedInstanceState);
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
