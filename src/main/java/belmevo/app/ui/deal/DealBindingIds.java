/*
 * Names each deal row and page by its layout resource, so one int serves as both the layout to
 * inflate and the view type. Aliases copy another constant's value, so code that switches on view
 * type cannot tell historyItem, promptItem and petalSuggestionItem apart: all three equal
 * itemTextClick and bind as DealFieldBinding. Layouts such as recommendProduct, couponsTab or the
 * toolbars have no entry in DataBinderMapperImpl, so its getDataBinder answers null for them.
 */
package belmevo.app.ui.deal;

import belmevo.app.R;

/**
 * The deal lists' row and page layouts; a row's layout is also its view type. Names that show the
 * same row share a layout.
 */
public final class DealBindingIds {
    /**
     * Header-like rows (hot search title, section title, prompt and petal headers) all render as
     * this plain text row.
     */
    public static final int itemText = R.layout.deal_item_text;
    public static final int hotSearchTitleItem = itemText;
    public static final int sectionTitle = itemText;
    public static final int promptHeader = itemText;
    public static final int petalHeader = itemText;
    public static final int itemTextClick = R.layout.deal_item_text_click;
    public static final int historyItem = itemTextClick;
    public static final int promptItem = itemTextClick;
    public static final int petalSuggestionItem = itemTextClick;
    public static final int itemTextButton = R.layout.deal_item_text_button;
    public static final int historyTitleItem = itemTextButton;
    public static final int itemTextAction = R.layout.deal_item_text_action;
    public static final int arrayItem = itemTextAction;
    public static final int dividerItem = R.layout.deal_item_divider;
    public static final int listFooter = R.layout.deal_item_footer;
    public static final int loadMore = R.layout.deal_item_loading;
    /**
     * loadingItem and loadMore are the same loading row.
     */
    public static final int loadingItem = loadMore;
    public static final int hotSearchTags = R.layout.deal_hot_search_tags;
    public static final int hotSearchItem = R.layout.deal_hot_search_item;
    public static final int searchHeader = R.layout.deal_search_header;
    public static final int listingItem = R.layout.deal_listing_item;
    /**
     * Link rows reuse the listing card layout, so they bind as DealItemBinding.
     */
    public static final int linkItem = listingItem;
    public static final int productItem = R.layout.deal_product_item;
    public static final int recommendProduct = R.layout.deal_recommend_product;
    public static final int couponsTab = R.layout.deal_coupons_tab;
    public static final int productsTab = R.layout.deal_products_tab;
    public static final int searchBar = R.layout.toolbar_common_search;
    public static final int petalSuggestions = R.layout.deal_petal_suggestions;
    public static final int webContentLayout = R.layout.deal_web_content;
    public static final int toolbarLayout = R.layout.toolbar_common_default;
    public static final int partnerToolbar = R.layout.toolbar_common_primary;
    public static final int partnerBottomBar = R.layout.view_litb_bottom_bar;

    private DealBindingIds() {
    }
}
