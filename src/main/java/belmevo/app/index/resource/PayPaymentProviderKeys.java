/*
 * Declares one key constant, name, wrapping "_name", for the resource file named in the
 * annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

@ResourceFile(fileName = "ResPayPaymentProvider", folderName = "PayPaymentProvider")
public class PayPaymentProviderKeys extends ResourceKeyBase {

    public static final ResourceKeyBase name = new PayPaymentProviderKeys("_name");

    public PayPaymentProviderKeys(String key) {
        super(key);
    }
}
