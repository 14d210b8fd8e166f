/*
 * Declares the keys for dialog titles, dialog buttons and page settings as static constants. Each
 * constant is an AppSettings instance that passes its key string to ResourceKeyBase. The
 * @ResourceFile annotation on the class names the file and folder these keys belong to. Callers
 * use a constant directly, so adding an entry means adding one field with a new key string.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Dialog titles, dialog buttons and page settings.
 * Reference ResAppSettings
 * App/AppSettings
 */
@ResourceFile(fileName = "ResAppSettings", folderName = "App/AppSettings")
public class AppSettings extends ResourceKeyBase {
    /**
     * Each field here has its own key string, and no two constants share a key. The key string,
     * not the field name, decides which entry a constant stands for.
     */
    public static final ResourceKeyBase SettingsStore = new AppSettings("__title_notice");
    public static final ResourceKeyBase dialogTitle = new AppSettings("__title_dialog");
    public static final ResourceKeyBase noticeTitle = new AppSettings("__title_noticeTitle");
    public static final ResourceKeyBase confirmTitle = new AppSettings("__title_confirm");
    public static final ResourceKeyBase removeDialogTitle = new AppSettings("__title_remove");
    public static final ResourceKeyBase planDialogTitle = new AppSettings("__title_plan");
    public static final ResourceKeyBase mergeDialogTitle = new AppSettings("__title_merge");
    public static final ResourceKeyBase filterDialogTitle = new AppSettings("__title_filter");
    public static final ResourceKeyBase searchTitle = new AppSettings("__title_search");
    public static final ResourceKeyBase EXCHANGE_VERSION = new AppSettings("__title_exchange");
    /**
     * Button keys share the __button_ prefix. Paired names such as confirm and confirmText, or
     * retry and retryText, hold different keys and so name different entries.
     */
    public static final ResourceKeyBase ok = new AppSettings("__button_ok");
    public static final ResourceKeyBase confirm = new AppSettings("__button_confirm");
    public static final ResourceKeyBase confirmText = new AppSettings("__button_confirmText");
    public static final ResourceKeyBase positiveButton = new AppSettings("__button_positive");
    public static final ResourceKeyBase negativeButton = new AppSettings("__button_negative");
    public static final ResourceKeyBase negativeText = new AppSettings("__button_negativeText");
    public static final ResourceKeyBase cancel = new AppSettings("__button_cancel");
    public static final ResourceKeyBase cancelLabel = new AppSettings("__button_cancelLabel");
    public static final ResourceKeyBase retry = new AppSettings("__button_retry");
    public static final ResourceKeyBase retryText = new AppSettings("__button_retryText");
    public static final ResourceKeyBase actionText = new AppSettings("__button_action");
    public static final ResourceKeyBase snackbarAction = new AppSettings("__button_snackbar");
    public static final ResourceKeyBase forward = new AppSettings("__button_forward");
    public static final ResourceKeyBase errorText = new AppSettings("__msg_error");
    public static final ResourceKeyBase BASE_URL = new AppSettings("__web_baseUrl");
    /**
     * The constructor is public, so other code can build further keys for this resource file. It
     * only passes the key to ResourceKeyBase.
     */
    public AppSettings(String key) {
        super(key);
    }
}
