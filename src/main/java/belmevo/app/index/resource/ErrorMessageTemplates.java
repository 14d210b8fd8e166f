package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Messages of the server's error codes, by code (the same table as MsgErrorCodeKeys).
 * Reference ResMsgErrorCode
 * MsgErrorCode
 */
@ResourceFile(fileName = "ResMsgErrorCode", folderName = "MsgErrorCode")
public class ErrorMessageTemplates extends ResourceKeyBase {
    public static final ResourceKeyBase codes = new ErrorMessageTemplates("_desc");
    public static final ResourceKeyBase codeTemplate = new ErrorMessageTemplates("_desc");
    public static final ResourceKeyBase errorCode = new ErrorMessageTemplates("_desc");
    public static final ResourceKeyBase ERROR_CODE = new ErrorMessageTemplates("_desc");
    public ErrorMessageTemplates(String key) {
        super(key);
    }
}
