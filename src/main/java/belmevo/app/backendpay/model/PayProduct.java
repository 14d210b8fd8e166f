package belmevo.app.backendpay.model;

/**
 * A plan as the payment screen reads it (sku, price, tag).
 */
public class PayProduct extends InAppModel {
}
