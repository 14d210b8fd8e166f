/*
 * Maps the many names the user screens' code uses onto a smaller set of layout resource ids, so
 * one layout can be reached under several aliases. Most aliases are defined by reference to a base
 * constant, so repointing the base moves every alias with it. The constants are grouped into whole
 * pages with their parts first, then list rows.
 */
package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * Layout ids of the user screens, under the names their code uses.
 */
public final class ViewIds {
    private ViewIds() {
    }

    // pages and page parts
    public static final int BASE_ACTIVITY = R.layout.activity_base;
    /**
     * Same id as BASE_ACTIVITY.
     */
    public static final int layoutActivity = BASE_ACTIVITY;
    public static final int TOOLBAR = R.layout.toolbar_common_default;
    /**
     * toolbar, layoutToolbar and toolbarLayout all resolve to the same layout as TOOLBAR.
     */
    public static final int toolbar = TOOLBAR;
    public static final int layoutToolbar = TOOLBAR;
    public static final int toolbarLayout = TOOLBAR;
    public static final int RECYCLER = R.layout.view_common_recyclerview;
    public static final int recycler = RECYCLER;
    public static final int layoutRecycler = RECYCLER;
    public static final int load_state = R.layout.view_common_load_state;
    /**
     * listContent and pageStatusLayout point at the load-state layout, not the recycler layout.
     */
    public static final int listContent = load_state;
    public static final int pageStatusLayout = load_state;
    public static final int toolbarMenuItem = R.layout.menu_item;
    public static final int activityLogIn = R.layout.activity_login;
    public static final int forgetPasswordLayout = R.layout.activity_forget_password;
    public static final int activityCheckModifyEmailCode = R.layout.activity_user_check_modify_email_code;
    public static final int activityCheckNewEmail = R.layout.activity_check_new_email;
    public static final int userInformationLayout = R.layout.activity_user_information;
    public static final int activity_user_country = R.layout.activity_user_country;
    public static final int activity_user_country_search = R.layout.activity_country_search;
    public static final int renameDialog = R.layout.user_rename_dialog;
    public static final int payActivity = R.layout.user_pay;
    public static final int emailListLayout = R.layout.page_user_track_email_main;
    /** The partner shops' toolbar and bottom bars. */
    public static final int partnerToolbar = R.layout.toolbar_dhl;
    public static final int bottomBar = R.layout.view_dhl_bottom_bar;
    /**
     * BOTTOM_BAR and bottomBar differ only in case yet point at different layouts, so the two
     * names can't be swapped.
     */
    public static final int BOTTOM_BAR = R.layout.view_postpony_bottom_bar;

    // rows
    public static final int thirdPartyLoginItem = R.layout.item_user_entrance_oauth;
    public static final int accountItem = R.layout.item_user_center_login;
    public static final int guestItem = R.layout.item_user_center_no_login;
    public static final int statsItem = R.layout.item_user_center_progress;
    public static final int entryItem = R.layout.item_user_center_normal;
    public static final int logoutItem = R.layout.item_user_center_setting;
    public static final int cardItem = R.layout.item_user_center_carrier;
    public static final int titleItem = R.layout.item_user_center_title;
    public static final int dividerItem = R.layout.view_common_item_dividing_line;
    public static final int spaceItem = R.layout.item_common_extra_margin;
    /**
     * Same id as spaceItem.
     */
    public static final int space_item = spaceItem;
    public static final int item_country = R.layout.activity_user_country_item;
    public static final int item_country_header = R.layout.activity_user_country_item_title;
    public static final int item_empty = R.layout.view_common_empty;
    public static final int item_country_search = R.layout.activity_user_country_search_item;
    public static final int itemHeader = R.layout.item_setting_title;
    public static final int itemPushSwitch = R.layout.item_setting_push;
    public static final int itemAccountSwitch = R.layout.user_item_setting_account_switch;
    public static final int itemText = R.layout.item_setting_one_line;
    /**
     * twoLineItem names this layout too but is declared separately, so changing one declaration
     * leaves the other as it is.
     */
    public static final int itemTextValue = R.layout.item_setting_two_line;
    public static final int itemTheme = R.layout.user_item_setting_theme;
    public static final int itemLanguage = R.layout.user_item_setting_language;
    /**
     * Follows dividerItem, so both always share a layout.
     */
    public static final int itemDivider = dividerItem;
    public static final int pay_method_header = R.layout.item_pay_method_title;
    public static final int pay_method_item = R.layout.item_pay_method;
    public static final int pay_method_footer = R.layout.item_pay_method_renew;
    public static final int plan_item = R.layout.item_user_plans_member;
    public static final int planFeatureItem = R.layout.item_common_rights_line;
    public static final int text_item = R.layout.item_common_rights_line_nomargin;
    /**
     * description_item and plainTextItem both resolve to text_item's layout.
     */
    public static final int description_item = text_item;
    public static final int section_title_item = R.layout.item_user_plan_title;
    public static final int policy_item = R.layout.item_member_instruction;
    /**
     * Same id as policy_item.
     */
    public static final int numberedItem = policy_item;
    public static final int accountHeader = R.layout.item_user_member_top;
    /**
     * divider and headerItem both resolve to section_title_item's layout, not to dividerItem's.
     */
    public static final int divider = section_title_item;
    public static final int headerItem = section_title_item;
    public static final int sectionTitle = R.layout.item_common_list_title;
    public static final int twoLineItem = R.layout.item_setting_two_line;
    public static final int actionItem = R.layout.item_common_button;
    public static final int plainTextItem = text_item;
    public static final int emailItemLayout = R.layout.item_user_track_email_main;
}
