package belmevo.app.backendpay.model;

/**
 * A plan as the plan list reads it (item id, monthly).
 */
public class PayPlan extends PayProduct {
}
