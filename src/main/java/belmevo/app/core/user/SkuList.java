package belmevo.app.core.user;

import belmevo.app.backendpay.model.SkuModel;

/**
 * The membership SKUs; each row shows one {@link Sku}.
 */
public final class SkuList {
    private SkuList() {
    }

    /** One membership SKU: its level and its key. */
    public interface Sku extends SkuModel {
    }
}
