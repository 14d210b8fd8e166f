package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Messages of the server's error codes, by code (the same table as MsgErrorCodeKeys).
 * Reference ResMsgErrorCode
 * MsgErrorCode
 */
@ResourceFile(fileName = "ResMsgErrorCode", folderName = "MsgErrorCode")
public class ErrorCodeText extends ResourceKeyBase {
    public static final ResourceKeyBase common = new ErrorCodeText("_desc");
    public static final ResourceKeyBase message = new ErrorCodeText("_desc");
    public static final ResourceKeyBase messages = new ErrorCodeText("_desc");
    public static final ResourceKeyBase CODES = new ErrorCodeText("_desc");
    public static final ResourceKeyBase errorTexts = new ErrorCodeText("_desc");
    public ErrorCodeText(String key) {
        super(key);
    }
}
