package belmevo.app.fundamental.Tools;

import androidx.databinding.BaseObservable;

import belmevo.app.uikit.utils.navigation.NavigationEvent2;

/**
 * A one-shot UI event channel: every set notifies the subscribed callbacks, even with an equal value, and get()
 * gives the last value. The int forms build a navigation event (code, data) for navigation channels.
 */
public class SingleUIEvent<T> extends BaseObservable {
    private T value;

    public T get() {
        return value;
    }

    public void set(T value) {
        this.value = value;
        notifyChange();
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

    public void post(int code) {
        send(code, null);
    }

    public void postCode(int code) {
        send(code, null);
    }
}
