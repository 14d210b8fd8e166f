package belmevo.app.common.ui.format;

import android.text.TextUtils;

import belmevo.app.entity.product.ProductInfo;
import belmevo.app.member.sku.MemberSkuModelExtKt;

/**
 * The two lines that describe a membership: its subscription's title, and its benefits.
 */
public final class SkuFormatter {
    private SkuFormatter() {
    }

    public static String formatTitle(ProductInfo.ProductSpec spec) {
        return MemberSkuModelExtKt.getSubscriptionTitle(spec);
    }

    public static String formatSubtitle(ProductInfo.ProductSpec spec) {
        return TextUtils.join(", ", MemberSkuModelExtKt.getAvailableSkus(spec));
    }
}
