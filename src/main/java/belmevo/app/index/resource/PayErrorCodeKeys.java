package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * PayErrorCode resources
 * Reference ResPayErrorCode
 * PayErrorCode
 */
@ResourceFile(fileName = "ResPayErrorCode", folderName = "PayErrorCode")
public class PayErrorCodeKeys extends ResourceKeyBase{
    public static final ResourceKeyBase actionType = new PayErrorCodeKeys("_actionType");
    public static final ResourceKeyBase desc = new PayErrorCodeKeys("_desc");
    public PayErrorCodeKeys(String key) {
        super(key);
    }
}
