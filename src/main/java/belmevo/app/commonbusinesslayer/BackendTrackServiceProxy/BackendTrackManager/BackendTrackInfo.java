/*
 * Describes one query request: an immutable tracking number with the first and second carrier
 * codes to ask with, where 0 leaves recognition to the backend. Equality compares all three
 * fields, which lets the cache tell whether the pending entry for a number is still the request an
 * answer belongs to.
 */
package belmevo.app.commonbusinesslayer.BackendTrackServiceProxy.BackendTrackManager;

import java.util.Objects;

/**
 * A number handed to the tracking backend, with the carriers it is to be queried with (0 = let the backend
 * recognise the carrier).
 */
public class BackendTrackInfo {
    private final String trackNo;
    private final int firstCarrier;
    private final int secondCarrier;

    public BackendTrackInfo(String trackNo, int firstCarrier, int secondCarrier) {
        this.trackNo = trackNo;
        this.firstCarrier = firstCarrier;
        this.secondCarrier = secondCarrier;
    }

    public String getTrackNo() {
        return trackNo;
    }

    public int getFirstCarrier() {
        return firstCarrier;
    }

    public int getSecondCarrier() {
        return secondCarrier;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BackendTrackInfo)) {
            return false;
        }
        BackendTrackInfo that = (BackendTrackInfo) o;
        // The same number with different carriers is unequal: X with 0/0 differs from X with
        // 100/0.
        return firstCarrier == that.firstCarrier && secondCarrier == that.secondCarrier
                && Objects.equals(trackNo, that.trackNo);
    }

    @Override
    public int hashCode() {
        return Objects.hash(trackNo, firstCarrier, secondCarrier);
    }
}
