/*
 * Observers live in one copy-on-write list; dispatch walks a snapshot of it and calls each
 * observer in the order it was added. Plain observers and callbacks are added directly and stay
 * until removed. subscribeValue and the methods that wrap it add an observer and attach a
 * lifecycle observer whose onDestroy disposes it, so the subscription ends with the lifecycle.
 */
package belmevo.app.fundamental.Tools.lifecycleobserver;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A value stream whose subscribers are tied to a Lifecycle: a subscription ends by itself when its lifecycle is
 * destroyed, or when it is disposed. LifecycleSubject is the publishing side.
 */
public class LifecycleObservable<T> {
    public interface Observer<T> {
        void onChanged(T value);
    }

    public interface LifecycleCallback<T> {
        void call(T value);
    }

    public class Subscription {
        final Observer<T> observer;

        Subscription(Observer<T> observer) {
            this.observer = observer;
        }

        public void dispose() {
            removeObserver(observer);
        }
    }

    public class LifecycleSubscription extends Subscription {
        LifecycleSubscription(Observer<T> observer) {
            super(observer);
        }
    }

    /**
     * Copy-on-write, so observers may be added or removed while a dispatch is iterating; the
     * change applies from the next dispatch.
     */
    private final List<Observer<T>> observers = new CopyOnWriteArrayList<>();

    public void addObserver(Observer<T> observer) {
        observers.add(observer);
    }

    /**
     * Removes one matching entry, compared by equals, so an observer added twice needs two
     * removals.
     */
    public void removeObserver(Observer<T> observer) {
        observers.remove(observer);
    }

    /** A callback added without a lifecycle; removeObserver(callback) takes it away. */
    public void addObserver(LifecycleCallback<T> callback) {
        addObserver(new CallbackObserver<>(callback));
    }

    public void removeObserver(LifecycleCallback<T> callback) {
        // Matches by callback identity and removes every wrapper of that callback; removing while
        // iterating is allowed by the copy-on-write list.
        for (Observer<T> observer : observers) {
            if (observer instanceof CallbackObserver && ((CallbackObserver<T>) observer).callback == callback) {
                observers.remove(observer);
            }
        }
    }

    private static final class CallbackObserver<T> implements Observer<T> {
        final LifecycleCallback<T> callback;

        CallbackObserver(LifecycleCallback<T> callback) {
            this.callback = callback;
        }

        @Override
        public void onChanged(T value) {
            callback.call(value);
        }
    }

    protected void dispatch(T value) {
        for (Observer<T> observer : observers) {
            observer.onChanged(value);
        }
    }

    public LifecycleSubscription subscribeValue(Lifecycle lifecycle, LifecycleCallback<T> callback) {
        // The callback is wrapped in a new lambda, not a CallbackObserver, so
        // removeObserver(callback) cannot find it; only dispose or the lifecycle's destroy removes
        // it.
        final LifecycleSubscription subscription = new LifecycleSubscription(callback::call);
        // An already destroyed lifecycle would never call onDestroy, so nothing is added and the
        // returned subscription is inert; disposing it does nothing.
        if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
            return subscription;
        }
        addObserver(subscription.observer);
        lifecycle.addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(LifecycleOwner owner) {
                subscription.dispose();
            }
        });
        return subscription;
    }

    public LifecycleSubscription register(Lifecycle lifecycle, LifecycleCallback<T> callback) {
        return subscribeValue(lifecycle, callback);
    }

    public LifecycleSubscription subscribe(Lifecycle lifecycle, Runnable callback) {
        return subscribeValue(lifecycle, value -> callback.run());
    }

    public Subscription observe(Lifecycle lifecycle, Runnable callback) {
        return subscribe(lifecycle, callback);
    }

    /** Without a lifecycle: the subscription lasts until it is disposed. */
    public Subscription observe(Runnable callback) {
        // The published value is dropped; the runnable only learns that something was published.
        Subscription subscription = new Subscription(value -> callback.run());
        addObserver(subscription.observer);
        return subscription;
    }

    public LifecycleSubscription observe(LifecycleOwner owner, Runnable callback) {
        return subscribe(owner.getLifecycle(), callback);
    }
}
