/*
 * Declares eleven key constants for the resource file named by @ResourceFile, split into an order
 * group and a payment group. Each constant name is the camel-cased join of the group and field in
 * its "__group_field" string.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

@ResourceFile(fileName = "ResPayField", folderName = "PayField")
public class PayFieldKeys extends ResourceKeyBase {

    // with key __ prefix ,
    public static final ResourceKeyBase orderOrderNumber = new PayFieldKeys("__order_orderNumber");
    public static final ResourceKeyBase orderSearchTip = new PayFieldKeys("__order_searchTip");
    public static final ResourceKeyBase orderTransactionTime = new PayFieldKeys("__order_transactionTime");
    public static final ResourceKeyBase orderProduct = new PayFieldKeys("__order_product");
    public static final ResourceKeyBase orderPrice = new PayFieldKeys("__order_price");
    public static final ResourceKeyBase orderOderStatus = new PayFieldKeys("__order_oderStatus");
    /**
     * Belongs to the payment group even though it sits among the order keys.
     */
    public static final ResourceKeyBase paymentPaymentGuide = new PayFieldKeys("__payment_paymentGuide");
    public static final ResourceKeyBase orderOrderHistory = new PayFieldKeys("__order_orderHistory");

    /**
     * The remaining payment keys, amount, provider and status, follow the same "__payment_field"
     * form.
     */
    public static final ResourceKeyBase paymentAmount = new PayFieldKeys("__payment_amount");
    public static final ResourceKeyBase paymentProvider = new PayFieldKeys("__payment_provider");
    public static final ResourceKeyBase paymentStatus = new PayFieldKeys("__payment_status");

    public PayFieldKeys(String key) {
        super(key);
    }
}
