package belmevo.app.index.resource;

import belmevo.app.index.ResourceKeyBase;

/**
 * The ResPayPaymentProvider keys under their file names; the keys are those of PayPaymentProviderKeys.
 */
public final class ResPayPaymentProvider {
    public static final ResourceKeyBase _name = PayPaymentProviderKeys.name;

    private ResPayPaymentProvider() {
    }
}
