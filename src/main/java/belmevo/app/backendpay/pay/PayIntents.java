package belmevo.app.backendpay.pay;

import android.content.Intent;
import android.net.Uri;

/**
 * Reads the payment request from the extras the plan page starts the payment screen with.
 */
public final class PayIntents {
    private PayIntents() {
    }

    /**
     * The request, or null when the intent names no SKU. A payment link (example://pay/create?sku=...)
     * carries the same fields as query parameters.
     */
    public static PayRequest.PayInfo readPayInfo(Intent intent) {
        Uri link = intent == null ? null : intent.getData();
        if (link != null && "pay".equals(link.getHost()) && link.getQueryParameter("sku") != null) {
            intent = new Intent(intent);
            for (String name : link.getQueryParameterNames()) {
                String value = link.getQueryParameter(name);
                if ("price".equals(name)) {
                    intent.putExtra(name, Double.parseDouble(value));
                } else if ("sku".equals(name) || "name".equals(name) || "tag".equals(name)) {
                    intent.putExtra(name, value);
                } else {
                    intent.putExtra(name, Integer.parseInt(value));
                }
            }
        }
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
