/*
 * Declares the payment-method dialog's header, option and footer keys, each a static
 * ResourceKeyBase sharing the __payMethod_ prefix and tied to one resource file through the class
 * annotation.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the payment-method dialog.
 * Reference ResPayMethod
 * App/PayMethod
 */
@ResourceFile(fileName = "ResPayMethod", folderName = "App/PayMethod")
public class PayMethodTexts extends ResourceKeyBase {
    public static final ResourceKeyBase header = new PayMethodTexts("__payMethod_header");
    public static final ResourceKeyBase option = new PayMethodTexts("__payMethod_option");
    public static final ResourceKeyBase footer = new PayMethodTexts("__payMethod_footer");
    public PayMethodTexts(String key) {
        super(key);
    }
}
