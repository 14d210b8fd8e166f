package belmevo.app.backendpay.pay;

/**
 * A payment request.
 */
public final class PayRequest {
    private PayRequest() {
    }

    /** What is bought: name, SKU, price and tag, with the currency, service, provider and platform codes. */
    public static class PayInfo {
        public String name;
        public String sku;
        public int currency;
        public int serviceType;
        public double price;
        public String tag;
        public int providerType;
        public int platform;
    }
}
