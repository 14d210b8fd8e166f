// Stand-in for the legacy analytics SDK's Tracker (com.google.android.gms.analytics), which is not served; written
// from the app's callers. send() keeps the last hit in memory and sends nothing.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
  private final Map<String, String> mParams = new HashMap<>();
  private Map<String, String> mLastHit;
  private boolean mAdvertisingIdCollection;
  private boolean mAutoActivityTracking;
  private boolean mExceptionReporting;

  Tracker(String trackingId) {
    mParams.put("&tid", trackingId);
  }

  /** Sets a parameter sent with every later hit; a null value removes it. */
  public void set(String key, String value) {
    if (value == null) mParams.remove(key);
    else mParams.put(key, value);
  }

  /** The hit is the tracker's parameters overlaid with {@code params}. */
  public void send(Map<String, String> params) {
    Map<String, String> hit = new HashMap<>(mParams);
    if (params != null) hit.putAll(params);
    mLastHit = hit;
  }

  public void enableAdvertisingIdCollection(boolean enabled) {
    mAdvertisingIdCollection = enabled;
  }

  public void enableAutoActivityTracking(boolean enabled) {
    mAutoActivityTracking = enabled;
  }

  public void enableExceptionReporting(boolean enabled) {
    mExceptionReporting = enabled;
  }
}
