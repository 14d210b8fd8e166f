/*
 * Declares the actionType and desc key constants for the resource file named in the annotation.
 * The same strings appear in PayErrorCodeKeys, but as instances of a different class tied to a
 * different file.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * MsgErrorCode resources
 * Reference ResMsgErrorCode
 * MsgErrorCode
 */
@ResourceFile(fileName = "ResMsgErrorCode", folderName = "MsgErrorCode")
public class MsgErrorCodeKeys extends ResourceKeyBase{
    public static final ResourceKeyBase actionType = new MsgErrorCodeKeys("_actionType");
    public static final ResourceKeyBase desc = new MsgErrorCodeKeys("_desc");
    public MsgErrorCodeKeys(String key) {
        super(key);
    }
}
