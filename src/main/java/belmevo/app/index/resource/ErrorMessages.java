/*
 * Collects keys for error messages, share texts, purchase notes and a few track and search hints
 * as ErrorMessages constants, bound to the error-messages resource file by the class annotation.
 * One private key is reached only through defaultMessage, which reads its text each time it is
 * called.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Error messages, and the share and purchase notes.
 * Reference ResErrorMessages
 * App/ErrorMessages
 */
@ResourceFile(fileName = "ResErrorMessages", folderName = "App/ErrorMessages")
public class ErrorMessages extends ResourceKeyBase {
    /**
     * The field ErrorStrings holds the __error_noApp key. It is a ResourceKeyBase constant, not a
     * nested type.
     */
    public static final ResourceKeyBase ErrorStrings = new ErrorMessages("__error_noApp");
    public static final ResourceKeyBase shareSubject = new ErrorMessages("__share_subject");
    public static final ResourceKeyBase shareText = new ErrorMessages("__share_text");
    public static final ResourceKeyBase shareHeader = new ErrorMessages("__share_header");
    public static final ResourceKeyBase shareFailed = new ErrorMessages("__share_failed");
    public static final ResourceKeyBase emailFailed = new ErrorMessages("__error_email");
    public static final ResourceKeyBase notificationDisabled = new ErrorMessages("__error_notificationDisabled");
    public static final ResourceKeyBase checkUpdate = new ErrorMessages("__other_checkUpdate");
    public static final ResourceKeyBase purchasingNote = new ErrorMessages("__pay_purchasing");
    public static final ResourceKeyBase notPurchasingNote = new ErrorMessages("__pay_notPurchasing");
    public static final ResourceKeyBase confirmMessage = new ErrorMessages("__other_confirm");
    public static final ResourceKeyBase noResultHint = new ErrorMessages("__search_noResult");
    /**
     * This field is named after its own key string, __tips_addTrackNo.
     */
    public static final ResourceKeyBase __tips_addTrackNo = new ErrorMessages("__tips_addTrackNo");
    public static final ResourceKeyBase mergeDialogMessage = new ErrorMessages("__track_merge");
    public static final ResourceKeyBase multiModeGuideText = new ErrorMessages("__track_multiModeGuide");
    public static final ResourceKeyBase noTracks = new ErrorMessages("__track_none");
    private static final ResourceKeyBase defaultText = new ErrorMessages("__error_default");

    /**
     * The message for an error that has no message of its own.
     */
    public static String defaultMessage() {
        // Calls getText on every call instead of keeping the String, so the result follows
        // whatever getText returns at that moment.
        return defaultText.getText();
    }

    public ErrorMessages(String key) {
        super(key);
    }
}
