package belmevo.app.commonbusinesslayer.carrier;

/**
 * The name a carrier is shown under.
 */
public final class CarrierFormatter {
    private CarrierFormatter() {
    }

    public static String getName(Carrier carrier) {
        return carrier == null ? null : carrier.getDisplayName();
    }
}
