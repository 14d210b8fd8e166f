package belmevo.app.member.sku;

import belmevo.app.backendpay.model.SkuModel;
import belmevo.app.common.ui.format.SkuFormatter;
import belmevo.app.index.resource.GlobalBisUserLevelKeys;

/**
 * The texts of a membership SKU row: its subscription's title and its benefits (as {@link SkuFormatter} writes
 * them), and its status, the name of its membership level.
 */
public final class SkuTexts {
    private SkuTexts() {
    }

    public static String getTitle(SkuModel sku) {
        return SkuFormatter.formatTitle(sku);
    }

    public static String getDescription(SkuModel sku) {
        return SkuFormatter.formatSubtitle(sku);
    }

    public static String getStatus(SkuModel sku) {
        return GlobalBisUserLevelKeys.name.get(sku.level());
    }
}
