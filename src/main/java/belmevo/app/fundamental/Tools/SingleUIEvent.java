package belmevo.app.fundamental.Tools;

import androidx.databinding.BaseObservable;

import belmevo.app.uikit.utils.navigation.NavigationEvent2;

/**
 * A one-shot UI event channel: every set notifies the subscribed callbacks, even with an equal value, and get()
 * gives the last value. A value set before anyone ever listened is kept for the first handler that subscribes
 * (takeUnheard). The int forms build a navigation event (code, data) for navigation channels.
 */
public class SingleUIEvent<T> extends BaseObservable {
    private T value;
    private boolean observed;
    private boolean unheard;

    public SingleUIEvent() {
    }

    /** Starts with this value (no listener is told). */
    public SingleUIEvent(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        unheard = !observed;
        notifyChange();
    }

    @Override
    public void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        observed = true;
        super.addOnPropertyChangedCallback(callback);
    }

    /** True once, for the first subscriber, when the last value was set before anyone listened. */
    public boolean takeUnheard() {
        boolean was = unheard;
        unheard = false;
        return was;
    }

    /** Sets on the main thread, from any thread. */
    public void post(T value) {
        ToolsHelper.runOnMainThread(() -> set(value));
    }

    public void send(T value) {
        set(value);
    }

    public void setValue(T value) {
        set(value);
    }

    public void setEvent(T value) {
        set(value);
    }

    @SuppressWarnings("unchecked")
    public void send(int code, Object data) {
        set((T) new NavigationEvent2(code, data));
    }

    public void send(int code) {
        send(code, null);
    }

    public void sendWithData(int code, Object data) {
        send(code, data);
    }

    public void navigate(int code) {
        send(code, null);
    }

    public void navigate(int code, Object data) {
        send(code, data);
    }

    public void navigateWithData(int code, Object data) {
        send(code, data);
    }

    public void navigateWithArgs(int code, Object data) {
        send(code, data);
    }

    public void emit(int code) {
        send(code, null);
    }

    public void post(int code, Object data) {
        send(code, data);
    }

    public void navigateUrl(int code, String url) {
        send(code, url);
    }

    public void post(int code) {
        send(code, null);
    }

    public void sendEvent(T value) {
        set(value);
    }

    public void sendEvent(int code) {
        send(code, null);
    }

    public void sendEvent(int code, Object data) {
        send(code, data);
    }

    public void navigateTo(int code) {
        send(code, null);
    }

    public void request(int code) {
        send(code, null);
    }

    public void postCode(int code) {
        send(code, null);
    }

    /** The names the screens send navigation codes (and their data) under. */
    public void sendAction(int code) {
        send(code, null);
    }

    public void sendActionWithData(int code, Object data) {
        send(code, data);
    }

    public void sendWithArgs(int code, Object data) {
        send(code, data);
    }

    public void sendNavigation(int code, Object data) {
        send(code, data);
    }

    public void dispatchWithArgument(int code, Object data) {
        send(code, data);
    }

    public void startForResult(int code, Object data) {
        send(code, data);
    }

    public void navigateTo(int code, Object data) {
        send(code, data);
    }

    public void navigateForResult(int code) {
        send(code, null);
    }

    public void setResult(int code) {
        send(code, null);
    }

    public void finish(int code) {
        send(code, null);
    }

    public void open(int code) {
        send(code, null);
    }

    public void openPage(int code) {
        send(code, null);
    }

    public void goBack(int code) {
        send(code, null);
    }

    public void dispatch(T value) {
        set(value);
    }

    public void navigate(T value) {
        set(value);
    }

    /** Tells the listeners something changed, with no value. */
    public void notifyUpdate() {
        set(null);
    }
}
