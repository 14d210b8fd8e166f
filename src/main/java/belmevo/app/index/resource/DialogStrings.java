/*
 * Holds the translation-feature keys as DialogStrings constants, all with the __translate_ prefix.
 * The class annotation binds them to the dialog-strings resource file.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the translation feature.
 * Reference ResDialogStrings
 * App/DialogStrings
 */
@ResourceFile(fileName = "ResDialogStrings", folderName = "App/DialogStrings")
public class DialogStrings extends ResourceKeyBase {
    public static final ResourceKeyBase translateLanguage = new DialogStrings("__translate_language");
    public static final ResourceKeyBase titleText = new DialogStrings("__translate_title");
    public static final ResourceKeyBase messageText = new DialogStrings("__translate_message");
    public static final ResourceKeyBase guidePromptTitle = new DialogStrings("__translate_guideTitle");
    /**
     * The three upper-case constants cover failure, limit reached and in progress. Their keys are
     * __translate_failed, __translate_limit and __translate_inProgress.
     */
    public static final ResourceKeyBase TRANSLATE_FAILED = new DialogStrings("__translate_failed");
    public static final ResourceKeyBase TRANSLATE_LIMIT_REACHED = new DialogStrings("__translate_limit");
    public static final ResourceKeyBase TRANSLATE_IN_PROGRESS = new DialogStrings("__translate_inProgress");
    public DialogStrings(String key) {
        super(key);
    }
}
