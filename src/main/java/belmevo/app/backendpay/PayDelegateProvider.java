package belmevo.app.backendpay;

/**
 * A screen that runs a PayDelegate.
 */
public interface PayDelegateProvider {
    PayDelegate getDelegate();
}
