package belmevo.app.commonbusinesslayer.tracking.repository;

/**
 * A change about one number's translation: 1 translated, 2 translation reloaded, -1 translation failed.
 */
public class TrackingEvent {
    private final String trackNo;
    private final int code;

    public TrackingEvent(String trackNo, int code) {
        this.trackNo = trackNo;
        this.code = code;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public int getCode() {
        return code;
    }
}
