// A stand-in for the app store's billing service, written from the app's pay classes (PayManager): a purchase
// answers "not paid" unless a test has set it to pay.
package belmevo.app.backendpay.billing;

public final class StoreBilling {
    /** Purchase answers: 0 paid, 3 billing unavailable (nothing was paid). */
    public static final int OK = 0;
    public static final int UNAVAILABLE = 3;

    private static volatile boolean paying;

    private StoreBilling() {
    }

    /** Tests only: whether purchases go through. */
    public static void setPaying(boolean pay) {
        paying = pay;
    }

    public static int purchase(String sku) {
        return paying && sku != null ? OK : UNAVAILABLE;
    }
}
