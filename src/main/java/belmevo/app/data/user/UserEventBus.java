/*
 * Delivers events on the main thread by reflection. post() only schedules a pass on the main
 * looper; each pass copies the subscriber list under the bus's lock, then calls each subscriber's
 * public onEventMainThread whose parameter type is exactly the event's runtime class. Subscribers
 * without such a method are skipped. Any other reflective failure is rethrown as an
 * IllegalStateException on the main thread. The event must be non-null, since its class picks the
 * method.
 */
package belmevo.app.data.user;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Delivers account events on the main thread to each registered subscriber's
 * onEventMainThread(EventType) method.
 */
public class UserEventBus {
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Duplicates are judged by equals, so registering twice still delivers once.
     */
    public synchronized void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public synchronized void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public void post(final Object event) {
        mainHandler.post(() -> {
            List<Object> targets;
            synchronized (UserEventBus.this) {
                // Copying lets a subscriber register or unregister during delivery, and the lock
                // is not held while it runs.
                targets = new ArrayList<>(subscribers);
            }
            for (Object subscriber : targets) {
                try {
                    Method method = subscriber.getClass().getMethod("onEventMainThread", event.getClass());
                    method.invoke(subscriber, event);
                } catch (NoSuchMethodException e) {
                    // not interested in this event
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e);
                }
            }
        });
    }
}
