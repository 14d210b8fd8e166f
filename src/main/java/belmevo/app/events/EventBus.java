package belmevo.app.events;

import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import belmevo.app.fundamental.Tools.ToolsHelper;

/**
 * The app's event bus: a registered object receives each posted event on the main thread, through
 * its public method onEventMainThread taking the event's type (or a supertype).
 */
public class EventBus {
    private static EventBus defaultBus;
    private static Object defaultOwner;
    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    /** One bus per application (a new process, or a new test, gets its own). */
    public static synchronized EventBus getDefault() {
        if (defaultBus == null || defaultOwner != belmevo.app.fundamental.contextutil.AppContext.getContext()) {
            defaultBus = new EventBus();
            defaultOwner = belmevo.app.fundamental.contextutil.AppContext.getContext();
        }
        return defaultBus;
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void post(final Object event) {
        ToolsHelper.runOnMainThread(() -> {
            for (Object subscriber : subscribers) {
                for (Method method : subscriber.getClass().getMethods()) {
                    if (method.getName().equals("onEventMainThread") && method.getParameterTypes().length == 1
                            && method.getParameterTypes()[0].isInstance(event)) {
                        try {
                            method.invoke(subscriber, event);
                        } catch (ReflectiveOperationException e) {
                            throw new IllegalStateException("Could not deliver " + event, e);
                        }
                    }
                }
            }
        });
    }
}
