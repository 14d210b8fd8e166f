/*
 * Declares the keys of the ResAppPreferences texts as AppPreferences instances; ResourceKeyBase
 * finds the file through this class's annotation. Every key has the "__group_name" form.
 * TrackDimens.text splits it at the first underscore after the "__", so "__title_track" reads
 * member "track" of the "title" object. The text is read for the device language, falling back to
 * the "en" file, and a key with no text in either is shown as the key string itself.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Common texts of the app's pages: titles, labels, actions, hints and messages.
 * Reference ResAppPreferences
 * App/AppPreferences
 */
@ResourceFile(fileName = "ResAppPreferences", folderName = "App/AppPreferences")
public class AppPreferences extends ResourceKeyBase {
    /**
     * Everything after the group's underscore is the member name, e.g.
     * "__title_searchResultSubtitle" reads "searchResultSubtitle" of "title".
     */
    public static final ResourceKeyBase trackTitle = new AppPreferences("__title_track");
    public static final ResourceKeyBase trackListTitle = new AppPreferences("__title_trackList");
    public static final ResourceKeyBase trackInputTitle = new AppPreferences("__title_trackInput");
    public static final ResourceKeyBase editMemoTitle = new AppPreferences("__title_editMemo");
    public static final ResourceKeyBase settingsTitle = new AppPreferences("__title_settings");
    /**
     * The field name's case has no effect on the lookup; only the key string picks the text, so
     * LANGUAGE_TITLE works like the lower-case fields.
     */
    public static final ResourceKeyBase LANGUAGE_TITLE = new AppPreferences("__title_language");
    public static final ResourceKeyBase deliveryPageTitle = new AppPreferences("__title_deliveryPage");
    public static final ResourceKeyBase searchResultTitle = new AppPreferences("__title_searchResult");
    public static final ResourceKeyBase searchResultSubtitle = new AppPreferences("__title_searchResultSubtitle");
    public static final ResourceKeyBase categoryTitle = new AppPreferences("__title_category");
    public static final ResourceKeyBase sectionTitle = new AppPreferences("__title_section");
    public static final ResourceKeyBase guideTitle = new AppPreferences("__title_guide");
    /**
     * Members of the "email" group; a missing one shows as, e.g., "__email_heading".
     */
    public static final ResourceKeyBase emailHeading = new AppPreferences("__email_heading");
    public static final ResourceKeyBase emailText = new AppPreferences("__email_text");
    public static final ResourceKeyBase emailLabel = new AppPreferences("__email_label");
    public static final ResourceKeyBase emailHint = new AppPreferences("__email_hint");
    public static final ResourceKeyBase emailChanged = new AppPreferences("__email_changed");
    public static final ResourceKeyBase verifyCodeTip = new AppPreferences("__email_verifyCodeTip");
    public static final ResourceKeyBase verifyCodeHint = new AppPreferences("__email_verifyCodeHint");
    public static final ResourceKeyBase confirmText = new AppPreferences("__email_confirmText");
    /**
     * Field names here vary (proceedText, helpText, moreLabel), but all of these keys read the
     * "action" group.
     */
    public static final ResourceKeyBase proceedText = new AppPreferences("__action_proceed");
    public static final ResourceKeyBase archive = new AppPreferences("__action_archive");
    public static final ResourceKeyBase activate = new AppPreferences("__action_activate");
    public static final ResourceKeyBase restore = new AppPreferences("__action_restore");
    public static final ResourceKeyBase delete = new AppPreferences("__action_delete");
    public static final ResourceKeyBase edit = new AppPreferences("__action_edit");
    public static final ResourceKeyBase save = new AppPreferences("__action_save");
    public static final ResourceKeyBase alias = new AppPreferences("__action_alias");
    public static final ResourceKeyBase pinTop = new AppPreferences("__action_pinTop");
    public static final ResourceKeyBase selectAll = new AppPreferences("__action_selectAll");
    public static final ResourceKeyBase deselectAll = new AppPreferences("__action_deselectAll");
    public static final ResourceKeyBase search = new AppPreferences("__action_search");
    /**
     * Different from search: this reads "searchMenu" and search reads "search", both in "action".
     */
    public static final ResourceKeyBase SEARCH = new AppPreferences("__action_searchMenu");
    public static final ResourceKeyBase addTrack = new AppPreferences("__action_addTrack");
    public static final ResourceKeyBase logout = new AppPreferences("__action_logout");
    public static final ResourceKeyBase upgradeNow = new AppPreferences("__action_upgradeNow");
    public static final ResourceKeyBase manageSubscription = new AppPreferences("__action_manageSubscription");
    public static final ResourceKeyBase goToSettings = new AppPreferences("__action_goToSettings");
    public static final ResourceKeyBase carrierSite = new AppPreferences("__action_carrierSite");
    public static final ResourceKeyBase reportProblem = new AppPreferences("__action_reportProblem");
    public static final ResourceKeyBase helpText = new AppPreferences("__action_help");
    public static final ResourceKeyBase privilegeLink = new AppPreferences("__action_privilegeLink");
    public static final ResourceKeyBase moreLabel = new AppPreferences("__action_more");
    /**
     * Reads "more" of the "other" group, a separate text from "__action_more" (moreLabel) and
     * "__menu_more" (moreMenuTitle).
     */
    public static final ResourceKeyBase __other_more = new AppPreferences("__other_more");
    public static final ResourceKeyBase moreMenuTitle = new AppPreferences("__menu_more");
    public static final ResourceKeyBase multiModeMenuTitle = new AppPreferences("__menu_multiMode");
    public static final ResourceKeyBase tabActive = new AppPreferences("__tab_active");
    public static final ResourceKeyBase tabArchived = new AppPreferences("__tab_archived");
    /**
     * Members of the "settings" group, looked up with the same split.
     */
    public static final ResourceKeyBase generalHeader = new AppPreferences("__settings_general");
    public static final ResourceKeyBase supportHeader = new AppPreferences("__settings_support");
    public static final ResourceKeyBase appLanguage = new AppPreferences("__settings_appLanguage");
    public static final ResourceKeyBase pushNotification = new AppPreferences("__settings_pushNotification");
    public static final ResourceKeyBase versionLabel = new AppPreferences("__settings_version");
    public static final ResourceKeyBase passwordValue = new AppPreferences("__settings_passwordValue");
    /**
     * Members of the "label" group; these are plain texts, not table columns, since their keys
     * start with "__".
     */
    public static final ResourceKeyBase statusLabel = new AppPreferences("__label_status");
    public static final ResourceKeyBase trackNoLabel = new AppPreferences("__label_trackNo");
    public static final ResourceKeyBase routeLabel = new AppPreferences("__label_route");
    public static final ResourceKeyBase descriptionLabel = new AppPreferences("__label_description");
    public static final ResourceKeyBase dataLabel = new AppPreferences("__label_data");
    public static final ResourceKeyBase unspecified = new AppPreferences("__label_unspecified");
    public static final ResourceKeyBase subscriptionFallback = new AppPreferences("__label_subscription");
    /**
     * Members of the "hint" group, MEMO_HINT among them.
     */
    public static final ResourceKeyBase searchHint = new AppPreferences("__hint_search");
    public static final ResourceKeyBase noteHint = new AppPreferences("__hint_note");
    public static final ResourceKeyBase MEMO_HINT = new AppPreferences("__hint_memo");
    public static final ResourceKeyBase inputDetailText = new AppPreferences("__hint_inputDetail");
    public static final ResourceKeyBase hintMessage = new AppPreferences("__hint_message");
    public static final ResourceKeyBase listTip = new AppPreferences("__hint_listTip");
    /**
     * Members of the "msg" group; the file is cached per folder, file name and language, so each
     * text is read again from the cache each call.
     */
    public static final ResourceKeyBase emptyMessage = new AppPreferences("__msg_empty");
    public static final ResourceKeyBase loadingText = new AppPreferences("__msg_loading");
    public static final ResourceKeyBase errorMessage = new AppPreferences("__msg_error");
    public static final ResourceKeyBase successMessage = new AppPreferences("__msg_success");
    public static final ResourceKeyBase OPERATION_SUCCEEDED = new AppPreferences("__msg_operationSucceeded");
    public static final ResourceKeyBase copied = new AppPreferences("__msg_copied");
    public static final ResourceKeyBase copiedMessage = new AppPreferences("__msg_copiedMessage");
    public static final ResourceKeyBase NO_RESULT = new AppPreferences("__msg_noResult");
    public static final ResourceKeyBase COUNTRY_UPDATED = new AppPreferences("__msg_countryUpdated");
    public static final ResourceKeyBase nicknameUpdatedMessage = new AppPreferences("__msg_nicknameUpdated");
    public static final ResourceKeyBase noCarrier = new AppPreferences("__msg_noCarrier");
    /**
     * The only key of the "widget" group.
     */
    public static final ResourceKeyBase WIDGET_VIEW_MORE = new AppPreferences("__widget_viewMore");
    /**
     * A key built here reads ResAppPreferences because the lookup uses the instance's class;
     * get(id) on it would read a table column named by the key minus one leading underscore.
     */
    public AppPreferences(String key) {
        super(key);
    }
}
