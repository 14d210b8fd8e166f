/*
 * Declares the shared dialog keys, an info title and the OK and cancel buttons, as static
 * ResourceKeyBase constants whose field names match their key strings exactly.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Common dialog texts.
 * Reference ResGDialog
 * GlobalDialog
 */
@ResourceFile(fileName = "ResGDialog", folderName = "GlobalDialog")
public class ResGDialog extends ResourceKeyBase {
    public static final ResourceKeyBase __title_info = new ResGDialog("__title_info");
    public static final ResourceKeyBase __button_ok = new ResGDialog("__button_ok");
    public static final ResourceKeyBase __button_cancel = new ResGDialog("__button_cancel");
    public ResGDialog(String key) {
        super(key);
    }
}
