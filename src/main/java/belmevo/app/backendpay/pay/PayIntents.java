package belmevo.app.backendpay.pay;

import android.content.Intent;

/**
 * Reads the payment request from the extras the plan page starts the payment screen with.
 */
public final class PayIntents {
    private PayIntents() {
    }

    /** The request, or null when the intent names no SKU. */
    public static PayRequest.PayInfo readPayInfo(Intent intent) {
        if (intent == null || intent.getStringExtra("sku") == null) {
            return null;
        }
        PayRequest.PayInfo info = new PayRequest.PayInfo();
        info.name = intent.getStringExtra("name");
        info.sku = intent.getStringExtra("sku");
        info.currency = intent.getIntExtra("currency", 0);
        info.serviceType = intent.getIntExtra("serviceType", 0);
        info.price = intent.getDoubleExtra("price", 0);
        info.tag = intent.getStringExtra("tag");
        info.providerType = intent.getIntExtra("providerType", 0);
        info.platform = intent.getIntExtra("platform", 0);
        return info;
    }
}
