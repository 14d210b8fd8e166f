package belmevo.app.tracking.core;

import android.os.Bundle;

import belmevo.app.fundamental.analytics.Logger;

/**
 * The analytics sink the Flutter component hands around: events go to the app's event log.
 */
public class Tracker {
    public void track(String name, Bundle params) {
        Logger.logEvent(name, params);
    }
}
