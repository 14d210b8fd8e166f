// Stand-in for the legacy analytics SDK's entry point (com.google.android.gms.analytics), which is not served;
// written from the app's callers. It sends nothing anywhere: its trackers keep hits in memory.
package com.google.android.gms.analytics;

import android.app.Application;
import android.content.Context;

public class GoogleAnalytics {
  private static GoogleAnalytics sInstance;
  private boolean mAutoActivityReports;

  private GoogleAnalytics() {}

  public static synchronized GoogleAnalytics getInstance(Context context) {
    if (sInstance == null) sInstance = new GoogleAnalytics();
    return sInstance;
  }

  /** Would report each activity start and stop; the stand-in only notes the choice. */
  public void enableAutoActivityReports(Application application) {
    mAutoActivityReports = true;
  }

  public Tracker newTracker(String trackingId) {
    return new Tracker(trackingId);
  }
}
