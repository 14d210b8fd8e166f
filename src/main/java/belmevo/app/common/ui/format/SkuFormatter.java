package belmevo.app.common.ui.format;

import android.text.TextUtils;

import belmevo.app.backendpay.model.SkuModel;
import belmevo.app.member.sku.MemberSkuModelExtKt;

/**
 * The two lines that describe a membership: its subscription's title, and its benefits.
 */
public final class SkuFormatter {
    private SkuFormatter() {
    }

    public static String formatTitle(SkuModel spec) {
        return MemberSkuModelExtKt.getSubscriptionTitle(spec);
    }

    public static String formatSubtitle(SkuModel spec) {
        return TextUtils.join(", ", MemberSkuModelExtKt.getAvailableSkus(spec));
    }
}
