package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Benefit lines of the membership products, by line key (2000-2999 basic, 3000-3999 premium).
 * Reference ResBuyerESKUDetails
 * BuyerESKUDetails
 */
@ResourceFile(fileName = "ResBuyerESKUDetails", folderName = "BuyerESKUDetails")
public class ResBuyerESKUDetails extends ResourceKeyBase {
    public static final ResourceKeyBase values = new ResBuyerESKUDetails("_desc");
    public ResBuyerESKUDetails(String key) {
        super(key);
    }
}
