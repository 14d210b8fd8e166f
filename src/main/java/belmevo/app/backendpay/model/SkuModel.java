package belmevo.app.backendpay.model;

/**
 * A membership item: its level (4010 basic, 4020 premium) and its key ("basic_subscription", ...).
 */
public interface SkuModel {
    int level();

    String key();
}
