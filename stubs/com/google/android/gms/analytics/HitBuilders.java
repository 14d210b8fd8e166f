// Stand-in for the legacy analytics SDK's HitBuilders (com.google.android.gms.analytics), which is not served;
// written from the app's callers (the event builder). A hit is a map of "&"-prefixed parameters.
package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

public class HitBuilders {
  public static class HitBuilder<T extends HitBuilder> {
    private final Map<String, String> mMap = new HashMap<>();

    @SuppressWarnings("unchecked")
    public final T set(String paramName, String paramValue) {
      if (paramName != null) mMap.put(paramName, paramValue);
      return (T) this;
    }

    public T setCustomMetric(int index, float metric) {
      return set("&cm" + index, Float.toString(metric));
    }

    public Map<String, String> build() {
      return new HashMap<>(mMap);
    }
  }

  public static class EventBuilder extends HitBuilder<EventBuilder> {
    public EventBuilder() {
      set("&t", "event");
    }

    public EventBuilder setCategory(String category) {
      return set("&ec", category);
    }

    public EventBuilder setAction(String action) {
      return set("&ea", action);
    }

    public EventBuilder setLabel(String label) {
      return set("&el", label);
    }

    public EventBuilder setValue(long value) {
      return set("&ev", Long.toString(value));
    }
  }
}
