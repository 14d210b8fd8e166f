/*
 * Holds the note editor's four text keys, each a static ResourceKeyBase created at class
 * initialization under the shared __memo_ prefix.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Labels of the note editor.
 * Reference ResMemoLabels
 * App/MemoLabels
 */
@ResourceFile(fileName = "ResMemoLabels", folderName = "App/MemoLabels")
public class Labels extends ResourceKeyBase {
    public static final ResourceKeyBase hint = new Labels("__memo_hint");
    public static final ResourceKeyBase placeholder = new Labels("__memo_placeholder");
    public static final ResourceKeyBase error = new Labels("__memo_error");
    /**
     * The field name differs from its key; the string __memo_description is what reaches
     * ResourceKeyBase.
     */
    public static final ResourceKeyBase descriptionLabel = new Labels("__memo_description");
    public Labels(String key) {
        super(key);
    }
}
