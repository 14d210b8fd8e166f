/*
 * Runs one third-party sign-in at a time over the platforms passed in. login picks a platform by
 * exact class, cancels any login still running, and tags the new one with a sequence number. The
 * platform's callback becomes an OAuthResultEvent that is marked valid only if its login is still
 * the current one. Activity results go only to the current platform, and subscribers are matched
 * by equals and called by reflection.
 */
package belmevo.app.oauth;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import belmevo.app.login.platform.LoginPlatform;

/**
 * Runs third-party sign-ins. The outcome of a login is posted on the main thread as an
 * OAuthResultEvent to each registered subscriber's onEventMainThread(OAuthResultEvent).
 */
public class OAuthManager {
    private final List<LoginPlatform> platforms;
    private final List<Object> subscribers = new ArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The platform whose login is running; null when none is, and cleared by a valid result or by
     * cancelLogin.
     */
    private OAuthPlatform current;
    /**
     * Counts logins, and only the callback carrying the latest number can be valid. Example: two
     * logins on the same platform get 1 and 2, so a late answer to the first still finds current
     * equal to that platform but sees 2, and is delivered as invalid.
     */
    private int loginSeq;

    public OAuthManager(List<LoginPlatform> platforms) {
        this.platforms = platforms;
    }

    public Collection<LoginPlatform> getPlatforms() {
        return Collections.unmodifiableList(platforms);
    }

    /**
     * Compares classes exactly, so a subclass of the requested class is not found; returns null
     * when nothing matches.
     */
    OAuthPlatform find(Class<? extends OAuthPlatform> platformClass) {
        for (LoginPlatform platform : platforms) {
            if (platform.getClass() == platformClass) {
                return (OAuthPlatform) platform;
            }
        }
        return null;
    }

    public void bindActivity(Activity activity) {
        for (LoginPlatform platform : platforms) {
            if (platform instanceof OAuthPlatform) {
                ((OAuthPlatform) platform).attach(activity);
            }
        }
    }

    public void login(Activity activity, Class<? extends OAuthPlatform> platformClass) {
        final OAuthPlatform platform = find(platformClass);
        if (platform == null) {
            return;
        }
        // Stops the previous platform's login before this one takes over.
        cancelLogin();
        current = platform;
        final int seq = ++loginSeq;
        platform.login(activity, new OAuthPlatform.Callback() {
            @Override
            public void onResult(int resultCode, OAuthCredential credential) {
                boolean valid = current == platform && loginSeq == seq;
                if (valid) {
                    current = null;
                }
                // Invalid results are still delivered, so subscribers must check isValid.
                deliver(new OAuthResultEvent(resultCode, credential, valid));
            }
        });
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        if (current != null) {
            current.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    public void cancelLogin() {
        if (current != null) {
            OAuthPlatform platform = current;
            // current is cleared before cancel() runs, so an answer the platform gives from inside
            // cancel() is delivered as invalid.
            current = null;
            platform.cancel();
        }
    }

    public void signOut(Activity activity) {
        for (LoginPlatform platform : platforms) {
            if (platform instanceof OAuthPlatform) {
                ((OAuthPlatform) platform).signOut(activity);
            }
        }
    }

    public boolean isRegistered(Object subscriber) {
        return subscribers.contains(subscriber);
    }

    public void register(Object subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        subscribers.remove(subscriber);
    }

    private void deliver(final OAuthResultEvent event) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Iterates a copy, so a subscriber may register or unregister while it is being
                // called.
                for (Object subscriber : new ArrayList<>(subscribers)) {
                    try {
                        // getMethod finds only public methods; a subscriber without a public
                        // onEventMainThread(OAuthResultEvent) makes the posted runnable throw
                        // IllegalStateException on the main thread.
                        Method method = subscriber.getClass().getMethod("onEventMainThread", OAuthResultEvent.class);
                        method.invoke(subscriber, event);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        });
    }
}
