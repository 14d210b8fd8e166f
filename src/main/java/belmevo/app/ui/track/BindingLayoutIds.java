/*
 * Maps the layout names used by the track screens' binders to layout resource ids. Upper-case
 * constants named after layout files hold this module's R.layout ids directly. A second tier of
 * generic upper-case names, such as BANNER_ITEM and TOOLBAR, points at some of them, and the
 * lower-case names the row binders use point at either tier. Many names end at one layout, so
 * changing a base constant moves every name chained from it.
 */
package belmevo.app.ui.track;

import belmevo.app.R;

/**
 * The layouts of the track screens (this module's R.layout): the data-bound layouts under their upper-case names,
 * and the names the binders register list rows under. Some rows reuse a shared (uikit) layout.
 */
public final class BindingLayoutIds {
    /**
     * One constant per data-bound layout, named after its file in upper case; the names further
     * down alias these.
     */
    public static final int ACTIVITY_TRACK_INPUT = R.layout.activity_track_input;
    public static final int CONTENT_INPUT_SCAN = R.layout.content_input_scan;
    public static final int DIALOG_CARRIER_REPORT = R.layout.dialog_carrier_report;
    public static final int DIALOG_RATE_US = R.layout.dialog_rate_us;
    public static final int FRAGMENT_CAPTCHA_DIALOG = R.layout.fragment_captcha_dialog;
    public static final int ITEM_COMMON_MEMO = R.layout.item_common_memo;
    public static final int ITEM_COMMON_SELECT_VIEW = R.layout.item_common_select_view;
    public static final int ITEM_COMMON_TRACK_NO = R.layout.item_common_track_no;
    public static final int ITEM_COMMON_TRACK_NO_LOADING = R.layout.item_common_track_no_loading;
    public static final int ITEM_TRACK_ADDITIONAL_INFO_DIALOG = R.layout.item_track_additional_info_dialog;
    public static final int ITEM_TRACK_ADVANCED_FILTER_BTN = R.layout.item_track_advanced_filter_btn;
    public static final int ITEM_TRACK_ADVANCED_FILTER_CARRIER = R.layout.item_track_advanced_filter_carrier;
    public static final int ITEM_TRACK_ADVANCED_FILTER_CATEGORY = R.layout.item_track_advanced_filter_category;
    public static final int ITEM_TRACK_CARRIER_SELECT_AUTO = R.layout.item_track_carrier_select_auto;
    public static final int ITEM_TRACK_CARRIER_SELECT_CARRIER = R.layout.item_track_carrier_select_carrier;
    public static final int ITEM_TRACK_CARRIER_SELECT_TIPS = R.layout.item_track_carrier_select_tips;
    public static final int ITEM_TRACK_CARRIER_SELECT_TITLE = R.layout.item_track_carrier_select_title;
    public static final int ITEM_TRACK_CARRIER_SELECT_UNKNOWN = R.layout.item_track_carrier_select_unknown;
    public static final int ITEM_TRACK_EDIT = R.layout.item_track_edit;
    public static final int ITEM_TRACK_EDIT_MEMO_CATEGORY = R.layout.item_track_edit_memo_category;
    public static final int ITEM_TRACK_MAIN = R.layout.item_track_main;
    public static final int ITEM_TRACK_MAIN_CONTENT = R.layout.item_track_main_content;
    public static final int ITEM_TRACK_MAIN_EMPTY = R.layout.item_track_main_empty;
    public static final int ITEM_TRACK_MAIN_FILTER = R.layout.item_track_main_filter;
    public static final int ITEM_TRACK_MAIN_FILTER_CONTENT = R.layout.item_track_main_filter_content;
    public static final int ITEM_TRACK_PACKAGE_STATUS_DIALOG = R.layout.item_track_package_status_dialog;
    public static final int ITEM_TRACK_RESULT_BANNER_ENTRANCE = R.layout.item_track_result_banner_entrance;
    public static final int ITEM_TRACK_RESULT_BING = R.layout.item_track_result_bing;
    public static final int ITEM_TRACK_RESULT_COMMON_MEMO_WRAP = R.layout.item_track_result_common_memo_wrap;
    public static final int ITEM_TRACK_RESULT_ERROR_CONTENT = R.layout.item_track_result_error_content;
    public static final int ITEM_TRACK_RESULT_ERROR_TITLE = R.layout.item_track_result_error_title;
    public static final int ITEM_TRACK_RESULT_EVENT = R.layout.item_track_result_event;
    public static final int ITEM_TRACK_RESULT_EXTRA_MARGIN = R.layout.item_track_result_extra_margin;
    public static final int ITEM_TRACK_RESULT_INFO_STATE_REFRESH = R.layout.item_track_result_info_state_refresh;
    public static final int ITEM_TRACK_RESULT_INITIAL_CARRIER_TAG = R.layout.item_track_result_initial_carrier_tag;
    public static final int ITEM_TRACK_RESULT_INITIAL_CARRIER_TAG_GROUP = R.layout.item_track_result_initial_carrier_tag_group;
    public static final int ITEM_TRACK_RESULT_LOCATIONS = R.layout.item_track_result_locations;
    public static final int ITEM_TRACK_RESULT_PACKAGE_STATE_TIPS = R.layout.item_track_result_package_state_tips;
    public static final int ITEM_TRACK_RESULT_SELECT_CARRIER = R.layout.item_track_result_select_carrier;
    public static final int ITEM_TRACK_RESULT_TITLE = R.layout.item_track_result_title;
    public static final int ITEM_TRACK_SEARCH_ADD_TRACK_NO = R.layout.item_track_search_add_track_no;
    public static final int ITEM_TRACK_SEARCH_CATEGORY_GROUP = R.layout.item_track_search_category_group;
    public static final int ITEM_TRACK_SEARCH_CATEOGRY = R.layout.item_track_search_cateogry;
    public static final int ITEM_TRACK_SEARCH_RESULT_ADD_TRACK_NO = R.layout.item_track_search_result_add_track_no;
    public static final int ITEM_TRACK_SEARCH_RESULT_TITLE = R.layout.item_track_search_result_title;
    public static final int ITEM_TRACK_SEARCH_RESULT_TRACK_NO = R.layout.item_track_search_result_track_no;
    public static final int ITEM_TRACK_SEARCH_SMALL_TRACK_NO = R.layout.item_track_search_small_track_no;
    public static final int ITEM_TRACK_SELECT_CATEGORY_CHILD = R.layout.item_track_select_category_child;
    public static final int ITEM_TRACK_SELECT_CATEGORY_PARENT = R.layout.item_track_select_category_parent;
    public static final int ITEM_TRACK_SELECT_PLATFORM_TYPE = R.layout.item_track_select_platform_type;
    public static final int PAGE_CARRIER_SEARCH_CONTENT = R.layout.page_carrier_search_content;
    public static final int PAGE_TRACK_EDIT_MEMO = R.layout.page_track_edit_memo;
    public static final int PAGE_TRACK_MAIN = R.layout.page_track_main;
    public static final int PAGE_TRACK_RESULT = R.layout.page_track_result;
    public static final int PAGE_TRACK_RESULT_ITEM = R.layout.page_track_result_item;
    public static final int PAGE_TRACK_RESULT_LOADING_ITEM = R.layout.page_track_result_loading_item;
    public static final int PAGE_TRACK_RESULT_NORMAL_ITEM = R.layout.page_track_result_normal_item;
    public static final int PAGE_TRACK_SELECT_CATEGORY = R.layout.page_track_select_category;
    public static final int TAB_TRACK_MAIN_NOS = R.layout.tab_track_main_nos;
    public static final int TOOLBAR_TRACK_MAIN = R.layout.toolbar_track_main;
    public static final int VIEW_COMMON_EDIT_MEMO = R.layout.view_common_edit_memo;
    public static final int VIEW_TRACK_MAIN_DONATE = R.layout.view_track_main_donate;
    public static final int VIEW_TRACK_MAIN_RATE_US = R.layout.view_track_main_rate_us;
    /**
     * Unlike its neighbours this is the shared activity_base layout, not a track layout, and it is
     * a different id from TRACK_INPUT_SCAN below.
     */
    public static final int ACTIVITY_TRACK_INPUT_SCAN = R.layout.activity_base;
    /**
     * From here to TRACK_INPUT_SCAN, generic names alias the rows above; e.g. BANNER_ITEM is the
     * item_track_result_bing layout.
     */
    public static final int BANNER_ITEM = ITEM_TRACK_RESULT_BING;
    public static final int CARD_ITEM = ITEM_TRACK_RESULT_COMMON_MEMO_WRAP;
    public static final int CARRIER_ITEM = ITEM_TRACK_RESULT_EVENT;
    public static final int CLIPBOARD_ITEM = ITEM_TRACK_EDIT_MEMO_CATEGORY;
    public static final int DEFAULT_ITEM = ITEM_TRACK_RESULT_EXTRA_MARGIN;
    public static final int DETAIL_ITEM = ITEM_TRACK_RESULT_SELECT_CARRIER;
    /**
     * Backed by the shared dividing line layout, not by one of the constants above.
     */
    public static final int EMPTY_ITEM = R.layout.view_common_item_dividing_line;
    public static final int FLAG_ITEM = ITEM_COMMON_MEMO;
    public static final int FOOTER_ITEM = ITEM_TRACK_RESULT_LOCATIONS;
    public static final int HISTORY_ITEM = ITEM_TRACK_RESULT_INITIAL_CARRIER_TAG_GROUP;
    public static final int INDEXED_ITEM = ITEM_TRACK_RESULT_INITIAL_CARRIER_TAG;
    public static final int LINK_ITEM = ITEM_TRACK_RESULT_TITLE;
    public static final int NOTE_ITEM = ITEM_TRACK_RESULT_ERROR_CONTENT;
    public static final int SECTION_ITEM = ITEM_TRACK_RESULT_PACKAGE_STATE_TIPS;
    public static final int STATUS_ITEM = ITEM_TRACK_RESULT_ERROR_TITLE;
    public static final int TEXT_ITEM = ITEM_TRACK_RESULT_INFO_STATE_REFRESH;
    /**
     * The shared primary toolbar; toolbarLayout, layoutToolbar and editToolbar all resolve to it.
     */
    public static final int TOOLBAR = R.layout.toolbar_common_primary;
    /**
     * The scan content layout; ACTIVITY_TRACK_INPUT_SCAN is a separate id.
     */
    public static final int TRACK_INPUT_SCAN = CONTENT_INPUT_SCAN;

    // Result list rows, as the result item binder registers them
    public static final int itemBanner = BANNER_ITEM;
    /**
     * Each row name goes through a generic name to a base layout; e.g. itemNote is CARD_ITEM,
     * which is item_track_result_common_memo_wrap.
     */
    public static final int itemNote = CARD_ITEM;
    public static final int itemCarrierLink = CARRIER_ITEM;
    public static final int itemSpace = DEFAULT_ITEM;
    /**
     * Resolves to item_track_result_select_carrier through DETAIL_ITEM.
     */
    public static final int itemChangeCarrier = DETAIL_ITEM;
    public static final int itemDivider = EMPTY_ITEM;
    /**
     * Resolves to item_common_memo through FLAG_ITEM, a layout outside the result rows.
     */
    public static final int itemFooter = FLAG_ITEM;
    /**
     * Resolves to item_track_result_locations through FOOTER_ITEM.
     */
    public static final int itemClipboardLinks = FOOTER_ITEM;
    /**
     * Resolves to item_track_result_initial_carrier_tag_group, while itemCarrierIcon below
     * resolves to the single tag layout.
     */
    public static final int itemCarrierInfo = HISTORY_ITEM;
    public static final int itemCarrierIcon = INDEXED_ITEM;
    public static final int itemSectionTitle = LINK_ITEM;
    public static final int itemCarrierEmpty = NOTE_ITEM;
    public static final int itemPackageState = SECTION_ITEM;
    public static final int itemCarrierHeader = STATUS_ITEM;
    /**
     * Resolves to item_track_result_info_state_refresh through TEXT_ITEM.
     */
    public static final int itemDetailAction = TEXT_ITEM;

    // Pages and their parts
    public static final int trackMainTab = TAB_TRACK_MAIN_NOS;
    /**
     * The group row of the result pager, page_track_result_item.
     */
    public static final int trackResultGroupItem = PAGE_TRACK_RESULT_ITEM;
    /**
     * Same layout as FlutterLayouts.entrance.
     */
    public static final int campaignFloatingEntrance = R.layout.view_campaign_floating_entrance;
    public static final int trackInfoItem = ITEM_TRACK_ADDITIONAL_INFO_DIALOG;
    public static final int item_common_select_view = ITEM_COMMON_SELECT_VIEW;
    /**
     * item_icon_label and arrayHandler both resolve to item_track_package_status_dialog.
     */
    public static final int item_icon_label = ITEM_TRACK_PACKAGE_STATUS_DIALOG;
    /**
     * Resolves to page_track_edit_memo.
     */
    public static final int layout_track_detail = PAGE_TRACK_EDIT_MEMO;
    /**
     * inputLayout and layoutTrackInputTips share view_common_edit_memo, so both names inflate the
     * same layout.
     */
    public static final int inputLayout = VIEW_COMMON_EDIT_MEMO;
    public static final int layoutTrackInputTips = VIEW_COMMON_EDIT_MEMO;
    /**
     * The whole activity_track_input layout, the one ActivityTrackInputBinding binds.
     */
    public static final int layoutTrackInputCard = ACTIVITY_TRACK_INPUT;
    public static final int toolbarLayout = TOOLBAR;
    public static final int layoutToolbar = TOOLBAR;
    public static final int editToolbar = TOOLBAR;
    /**
     * Resolves to item_track_edit.
     */
    public static final int editItem = ITEM_TRACK_EDIT;

    // Advanced filter rows
    public static final int tagFilter = ITEM_TRACK_ADVANCED_FILTER_CATEGORY;
    // the tag row's layout under its own id, so the adapter tells the two rows' binders apart
    public static final int packageStateFilter = R.layout.item_track_advanced_filter_state;
    /**
     * packageStateFilter above is the only filter name without a base constant; carrierFilter and
     * advancedFilter go through their ITEM_TRACK_ADVANCED_FILTER constants.
     */
    public static final int carrierFilter = ITEM_TRACK_ADVANCED_FILTER_CARRIER;
    public static final int advancedFilter = ITEM_TRACK_ADVANCED_FILTER_BTN;

    // Carrier pick lists
    public static final int carrierHeader = ITEM_TRACK_CARRIER_SELECT_AUTO;
    /**
     * The pick list names map one to one onto the carrier select layouts: carrierHeader is the
     * auto row, historyHeader the title row, emptyItem the unknown row and searchHint the tips
     * row.
     */
    public static final int carrierItem = ITEM_TRACK_CARRIER_SELECT_CARRIER;
    public static final int historyHeader = ITEM_TRACK_CARRIER_SELECT_TITLE;
    public static final int emptyItem = ITEM_TRACK_CARRIER_SELECT_UNKNOWN;
    public static final int searchHint = ITEM_TRACK_CARRIER_SELECT_TIPS;

    // Search page modules
    public static final int categoryModule = ITEM_TRACK_SEARCH_CATEGORY_GROUP;
    public static final int categoryItem = ITEM_TRACK_SEARCH_CATEOGRY;
    /**
     * dataItem is the small track number row and trackNoItem the add-number row.
     */
    public static final int dataItem = ITEM_TRACK_SEARCH_SMALL_TRACK_NO;
    public static final int trackNoItem = ITEM_TRACK_SEARCH_ADD_TRACK_NO;
    public static final int item_search_header = ITEM_TRACK_SEARCH_RESULT_TITLE;
    public static final int item_search_track = ITEM_TRACK_SEARCH_RESULT_TRACK_NO;
    /**
     * Resolves to item_track_search_result_add_track_no.
     */
    public static final int item_search_empty = ITEM_TRACK_SEARCH_RESULT_ADD_TRACK_NO;

    // Shared (uikit) layouts
    public static final int recycler = R.layout.view_common_recyclerview;
    /**
     * From here the names read the shared uikit layouts straight from R, except arrayHandler,
     * which reuses a track layout.
     */
    public static final int button = R.layout.item_common_button;
    /** A filter section header (icon and label, bound by BindArrayHandler). */
    public static final int arrayHandler = ITEM_TRACK_PACKAGE_STATUS_DIALOG;
    public static final int titleItem = R.layout.item_common_list_title;
    /**
     * spacerItem and spaceItem are the same id.
     */
    public static final int spacerItem = R.layout.item_common_extra_margin;
    public static final int spaceItem = R.layout.item_common_extra_margin;

    /**
     * Holds constants only; the private constructor keeps it from being instantiated.
     */
    private BindingLayoutIds() {
    }
}
