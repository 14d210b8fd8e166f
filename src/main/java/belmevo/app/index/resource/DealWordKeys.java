/*
 * Declares 49 key constants for the resource file named in the @ResourceFile annotation. Each
 * constant wraps a "__group_field" string, and its name is mostly the camel-cased join of group
 * and field. Constants are listed group by group. A few names reorder or trim their string, so
 * match on the literal when tracing a key.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Reference ResDealWord
 * DealWord
 */
@ResourceFile(fileName = "ResDealWord", folderName = "DealWord")
public class DealWordKeys extends ResourceKeyBase{
    /**
     * The four topSMenu keys: products, stores, coupons and searchResult.
     */
    public static final ResourceKeyBase topSMenuProducts = new DealWordKeys("__topSMenu_products");
    public static final ResourceKeyBase topSMenuStores = new DealWordKeys("__topSMenu_stores");
    public static final ResourceKeyBase topSMenuCoupons = new DealWordKeys("__topSMenu_coupons");
    public static final ResourceKeyBase topSMenuSearchResult = new DealWordKeys("__topSMenu_searchResult");
    /**
     * The four twoSMenu keys mirror the layout of the topSMenu block above.
     */
    public static final ResourceKeyBase twoSMenuHotDeals = new DealWordKeys("__twoSMenu_hotDeals");
    public static final ResourceKeyBase twoSMenuAllCategories = new DealWordKeys("__twoSMenu_allCategories");
    public static final ResourceKeyBase twoSMenuAllStores = new DealWordKeys("__twoSMenu_allStores");
    public static final ResourceKeyBase twoSMenuOtherDeals = new DealWordKeys("__twoSMenu_otherDeals");
    /**
     * The two blockTitle keys, storeList and dealsList.
     */
    public static final ResourceKeyBase blockTitleStoreList = new DealWordKeys("__blockTitle_storeList");
    public static final ResourceKeyBase blockTitleDealsList = new DealWordKeys("__blockTitle_dealsList");
    /**
     * The first six recommend keys repeat the group name in the field, as in
     * "__recommend_recommendStores" for recommendStores.
     */
    public static final ResourceKeyBase recommendStores = new DealWordKeys("__recommend_recommendStores");
    public static final ResourceKeyBase recommendTags = new DealWordKeys("__recommend_recommendTags");
    public static final ResourceKeyBase recommendDeals1 = new DealWordKeys("__recommend_recommendDeals1");
    public static final ResourceKeyBase recommendDeals2 = new DealWordKeys("__recommend_recommendDeals2");
    public static final ResourceKeyBase recommendProducts = new DealWordKeys("__recommend_recommendProducts");
    public static final ResourceKeyBase recommendRelatedStores = new DealWordKeys("__recommend_recommendRelatedStores");
    /**
     * These two drop that repetition: the string is "__recommend_productsEditor" but the constant
     * is recommendProductsEditor.
     */
    public static final ResourceKeyBase recommendProductsEditor = new DealWordKeys("__recommend_productsEditor");
    public static final ResourceKeyBase recommendProductsHot = new DealWordKeys("__recommend_productsHot");
    /**
     * The six sort keys.
     */
    public static final ResourceKeyBase sortLowestPrice = new DealWordKeys("__sort_lowestPrice");
    public static final ResourceKeyBase sortMaxDiscount = new DealWordKeys("__sort_maxDiscount");
    public static final ResourceKeyBase sortAddedTime = new DealWordKeys("__sort_addedTime");
    public static final ResourceKeyBase sortPopularity = new DealWordKeys("__sort_popularity");
    public static final ResourceKeyBase sortName = new DealWordKeys("__sort_name");
    public static final ResourceKeyBase sortCodesAmount = new DealWordKeys("__sort_codesAmount");
    /**
     * The four field keys.
     */
    public static final ResourceKeyBase fieldLongTime = new DealWordKeys("__field_longTime");
    public static final ResourceKeyBase fieldOverRangeDays = new DealWordKeys("__field_overRangeDays");
    public static final ResourceKeyBase fieldExpireDate = new DealWordKeys("__field_expireDate");
    public static final ResourceKeyBase fieldCode = new DealWordKeys("__field_code");
    /**
     * The four linkType keys: all, discount, freeShipping and coupons.
     */
    public static final ResourceKeyBase linkTypeAll = new DealWordKeys("__linkType_all");
    public static final ResourceKeyBase linkTypeDiscount = new DealWordKeys("__linkType_discount");
    public static final ResourceKeyBase linkTypeFreeShipping = new DealWordKeys("__linkType_freeShipping");
    public static final ResourceKeyBase linkTypeCoupons = new DealWordKeys("__linkType_coupons");
    /**
     * The eight "other" keys run from here to otherCodeCopied.
     */
    public static final ResourceKeyBase otherNoneDeals = new DealWordKeys("__other_noneDeals");
    public static final ResourceKeyBase otherNoneCoupons = new DealWordKeys("__other_noneCoupons");
    public static final ResourceKeyBase otherShopNow = new DealWordKeys("__other_shopNow");
    public static final ResourceKeyBase otherSearchWordsTips = new DealWordKeys("__other_searchWordsTips");
    public static final ResourceKeyBase otherResultMatchedNone = new DealWordKeys("__other_resultMatchedNone");
    /**
     * otherResultMatched1 and otherResultMatched2 differ only in the trailing digit of their
     * strings.
     */
    public static final ResourceKeyBase otherResultMatched1 = new DealWordKeys("__other_resultMatched1");
    public static final ResourceKeyBase otherResultMatched2 = new DealWordKeys("__other_resultMatched2");
    public static final ResourceKeyBase otherCodeCopied = new DealWordKeys("__other_codeCopied");
    /**
     * The four redirection keys keep each field exactly as it appears in its string.
     */
    public static final ResourceKeyBase redirectionSlogen = new DealWordKeys("__redirection_slogen");
    public static final ResourceKeyBase redirectionSlogenDetails = new DealWordKeys("__redirection_slogenDetails");
    public static final ResourceKeyBase redirectionLinkWait = new DealWordKeys("__redirection_linkWait");
    public static final ResourceKeyBase redirectionLinkFailure = new DealWordKeys("__redirection_linkFailure");
    /**
     * The three changeSite keys.
     */
    public static final ResourceKeyBase changeSiteOtherSiteTitle = new DealWordKeys("__changeSite_otherSiteTitle");
    /**
     * The string spells the field "tipsAPP" in capitals, unlike the constant name tipsApp.
     */
    public static final ResourceKeyBase changeSiteTipsApp = new DealWordKeys("__changeSite_tipsAPP");
    public static final ResourceKeyBase changeSiteTipsWeb = new DealWordKeys("__changeSite_tipsWeb");
    /**
     * The group and field are swapped here: the string is "__searchTitle_link" but the constant is
     * linkSearchTitle; productSearchTitle follows the same order.
     */
    public static final ResourceKeyBase linkSearchTitle = new DealWordKeys("__searchTitle_link");
    public static final ResourceKeyBase productSearchTitle = new DealWordKeys("__searchTitle_product");
    public DealWordKeys(String key) {
        super(key);
    }
}
