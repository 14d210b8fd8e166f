/*
 * Declares six key constants for the resource file named in the annotation, in two parallel
 * triples. Each string joins an sbSuccess or sbFailure group with a field.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

@ResourceFile(fileName = "ResPayPPaymentResult", folderName = "PayPPaymentResult")
public class PayPPaymentResultKeys extends ResourceKeyBase {

    // with key __ prefix ,

    // success
    public static final ResourceKeyBase sbSuccessTitle = new PayPPaymentResultKeys("__sbSuccess_title");
    public static final ResourceKeyBase sbSuccessDesc = new PayPPaymentResultKeys("__sbSuccess_desc");
    public static final ResourceKeyBase sbSuccessAction = new PayPPaymentResultKeys("__sbSuccess_action");
    // failure
    public static final ResourceKeyBase sbFailureTitle = new PayPPaymentResultKeys("__sbFailure_title");
    public static final ResourceKeyBase sbFailureDesc = new PayPPaymentResultKeys("__sbFailure_desc");
    public static final ResourceKeyBase sbFailureAction = new PayPPaymentResultKeys("__sbFailure_action");

    public PayPPaymentResultKeys(String key) {
        super(key);
    }
}
