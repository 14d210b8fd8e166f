package belmevo.app.service.track.api.model;

import com.google.gson.annotations.SerializedName;

/** The answer of /api/track getTrackInfo. */
public class TrackInfoResult {
    /**
     * Gson fills this from the reply's trackInfo object; it stays null when the reply has none.
     */
    @SerializedName("trackInfo")
    private TrackInfo trackInfo;

    public TrackInfo getTrackInfo() {
        return trackInfo;
    }
}
