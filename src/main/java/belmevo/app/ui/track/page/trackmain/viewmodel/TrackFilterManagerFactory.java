/*
 * Provider for TrackFilterManager. Each get call reads TrackSettings from the wrapped provider and
 * builds a new manager, so this class caches nothing.
 */
package belmevo.app.ui.track.page.trackmain.viewmodel;

import javax.inject.Provider;

import belmevo.app.ui.track.settings.TrackSettings;

public final class TrackFilterManagerFactory implements Provider<TrackFilterManager> {
  private final Provider<TrackSettings> providerOfSettings;

  public TrackFilterManagerFactory(Provider<TrackSettings> providerOfSettings) {
    this.providerOfSettings = providerOfSettings;
  }

  @Override
  public TrackFilterManager get() {
    // The settings provider is asked again on every call.
    return provideTrackFilterManager(providerOfSettings.get());
  }

  public static TrackFilterManagerFactory create(Provider<TrackSettings> providerOfSettings) {
    return new TrackFilterManagerFactory(providerOfSettings);
  }

  public static TrackFilterManager provideTrackFilterManager(TrackSettings settings) {
    return new TrackFilterManager(settings);
  }
}
