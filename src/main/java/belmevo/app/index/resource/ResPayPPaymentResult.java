package belmevo.app.index.resource;

import belmevo.app.index.ResourceKeyBase;

/**
 * The ResPayPPaymentResult keys under their file names; the keys are those of PayPPaymentResultKeys.
 */
public final class ResPayPPaymentResult {
    public static final ResourceKeyBase __sbSuccess_desc = PayPPaymentResultKeys.sbSuccessDesc;

    private ResPayPPaymentResult() {
    }
}
