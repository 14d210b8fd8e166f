/*
 * Declares two deal-item label keys, missingValue and presentValue, whose key strings use the
 * __country_ prefix. The class annotation binds both to the deal-labels resource file.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Labels of a deal item.
 * Reference ResDealLabels
 * App/DealLabels
 */
@ResourceFile(fileName = "ResDealLabels", folderName = "App/DealLabels")
public class DealLabels extends ResourceKeyBase {
    public static final ResourceKeyBase missingValue = new DealLabels("__country_missing");
    public static final ResourceKeyBase presentValue = new DealLabels("__country_present");
    public DealLabels(String key) {
        super(key);
    }
}
