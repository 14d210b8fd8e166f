package belmevo.app.ui.track.page.trackmain.viewmodel;

import e.a.a;

import belmevo.app.ui.track.settings.TrackSettings;

/**
 * get() builds a new TrackFilterManager on every call, from whatever providerOfSettings.get()
 * returns. No instance is shared between calls.
 */
public final class TrackFilterManagerFactory implements a {
  private final a<TrackSettings> providerOfSettings;

  public TrackFilterManagerFactory(a<TrackSettings> providerOfSettings) {
    this.providerOfSettings = providerOfSettings;
  }

  @Override
  public TrackFilterManager get() {
    return provideTrackFilterManager(providerOfSettings.get());
  }

  public static TrackFilterManagerFactory create(a<TrackSettings> providerOfSettings) {
    return new TrackFilterManagerFactory(providerOfSettings);
  }

  public static TrackFilterManager provideTrackFilterManager(TrackSettings settings) {
    return new TrackFilterManager(settings);
  }
}
