package belmevo.app.backendpay.pay;

import android.content.Context;

import belmevo.app.backendpay.billing.StoreBilling;

/**
 * Buys a SKU through the app store's billing (platform 1) or another provider (platform 2); both answer
 * through the store billing service here. The answer is a code: 0 paid.
 */
public class PayManager {
    public PayManager(Context context) {
    }

    public int purchase(PayRequest.PayInfo info) {
        return StoreBilling.purchase(info.sku);
    }
}
