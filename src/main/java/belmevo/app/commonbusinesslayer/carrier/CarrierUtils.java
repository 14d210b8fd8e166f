package belmevo.app.commonbusinesslayer.carrier;

/**
 * Carrier rules.
 */
public final class CarrierUtils {
    private CarrierUtils() {
    }

    /** A group entry stands for its carriers and is not itself a carrier one can pick. */
    public static boolean isExcluded(Carrier carrier) {
        return carrier.group;
    }
}
