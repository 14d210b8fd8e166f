/*
 * Declares the key constants for the resource file named in the annotation: four blockName keys
 * and three keys in the "other" group. Each constant wraps a "__group_field" string.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * 我的优惠-Resources
 * Reference ResDealMyDeals
 * DealMyDeals
 */
@ResourceFile(fileName = "ResDealMyDeals", folderName = "DealMyDeals")
public class DealMyDealsKeys extends ResourceKeyBase{
    public static final ResourceKeyBase blockNameHistoryFootprint = new DealMyDealsKeys("__blockName_historyFootprint");
    public static final ResourceKeyBase blockNameFavoriteStore = new DealMyDealsKeys("__blockName_favoriteStore");
    public static final ResourceKeyBase blockNameFavoriteRecommend = new DealMyDealsKeys("__blockName_favoriteRecommend");
    public static final ResourceKeyBase blockNameMyDeals = new DealMyDealsKeys("__blockName_myDeals");
    /**
     * The constant names follow their strings except clearHistoryMessage below.
     */
    public static final ResourceKeyBase otherDeleteWarning = new DealMyDealsKeys("__other_deleteWarning");
    public static final ResourceKeyBase otherInvalidStore = new DealMyDealsKeys("__other_invalidStore");
    /**
     * This is the one constant whose name departs from its string, which reads
     * "__other_clearHistory"; search for the string, not the constant name.
     */
    public static final ResourceKeyBase clearHistoryMessage = new DealMyDealsKeys("__other_clearHistory");
    public DealMyDealsKeys(String key) {
        super(key);
    }
}
