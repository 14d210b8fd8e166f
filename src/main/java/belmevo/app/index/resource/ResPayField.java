package belmevo.app.index.resource;

import belmevo.app.index.ResourceKeyBase;

/**
 * The ResPayField keys under their file names; the keys are those of PayFieldKeys.
 */
public final class ResPayField {
    public static final ResourceKeyBase __payment_amount = PayFieldKeys.paymentAmount;
    public static final ResourceKeyBase __payment_provider = PayFieldKeys.paymentProvider;

    private ResPayField() {
    }
}
