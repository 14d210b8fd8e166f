/*
 * Collects the text keys of the track screens as static DialogEvents constants. Each passes its
 * key to ResourceKeyBase under the dialog-events resource file named in the class annotation. The
 * keys fall into three prefix groups: __trackEmail_ for the track-email page, __track_ for track
 * dialogs and notices, and __widget_ for the widget.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Dialog messages and page texts of the track screens.
 * Reference ResDialogEvents
 * App/DialogEvents
 */
@ResourceFile(fileName = "ResDialogEvents", folderName = "App/DialogEvents")
public class DialogEvents extends ResourceKeyBase {
    /**
     * The __trackEmail_ group runs from here through toolbarTitle, and each field in it has its
     * own key.
     */
    public static final ResourceKeyBase pageTitle = new DialogEvents("__trackEmail_pageTitle");
    public static final ResourceKeyBase listTitle = new DialogEvents("__trackEmail_listTitle");
    public static final ResourceKeyBase countLimitText = new DialogEvents("__trackEmail_countLimit");
    public static final ResourceKeyBase addButtonText = new DialogEvents("__trackEmail_add");
    public static final ResourceKeyBase helpTitle = new DialogEvents("__trackEmail_help");
    public static final ResourceKeyBase deleteConfirmMessage = new DialogEvents("__trackEmail_deleteConfirm");
    public static final ResourceKeyBase trackEmailLabel = new DialogEvents("__trackEmail_label");
    public static final ResourceKeyBase trackEmailStatus = new DialogEvents("__trackEmail_status");
    public static final ResourceKeyBase toolbarTitle = new DialogEvents("__trackEmail_toolbar");
    /**
     * statsTitle starts the __track_ group. deleteConfirm below and deleteConfirmMessage above are
     * separate keys, __track_deleteConfirm and __trackEmail_deleteConfirm.
     */
    public static final ResourceKeyBase statsTitle = new DialogEvents("__track_stats");
    public static final ResourceKeyBase archivedNotice = new DialogEvents("__track_archivedNotice");
    public static final ResourceKeyBase archiveNotice = new DialogEvents("__track_archiveNotice");
    public static final ResourceKeyBase ARCHIVED_CANNOT_EDIT = new DialogEvents("__track_archivedCannotEdit");
    public static final ResourceKeyBase deleteConfirm = new DialogEvents("__track_deleteConfirm");
    public static final ResourceKeyBase archiveMultipleConfirm = new DialogEvents("__track_archiveMultiple");
    public static final ResourceKeyBase activateMultipleConfirm = new DialogEvents("__track_activateMultiple");
    public static final ResourceKeyBase removeMessage = new DialogEvents("__track_remove");
    public static final ResourceKeyBase batchRemoveMessage = new DialogEvents("__track_batchRemove");
    public static final ResourceKeyBase MEMO_LABEL = new DialogEvents("__track_memoLabel");
    public static final ResourceKeyBase offline = new DialogEvents("__track_offline");
    public static final ResourceKeyBase notice = new DialogEvents("__track_notice");
    /**
     * urlTemplate and dialogUrl are declared like the display texts, so their values come through
     * the same getText path as any other key here.
     */
    public static final ResourceKeyBase urlTemplate = new DialogEvents("__track_urlTemplate");
    public static final ResourceKeyBase dialogUrl = new DialogEvents("__track_dialogUrl");
    /**
     * This is the only __widget_ key in the class.
     */
    public static final ResourceKeyBase WIDGET_EMPTY_TIPS = new DialogEvents("__widget_emptyTips");
    public DialogEvents(String key) {
        super(key);
    }
}
