package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Description lines of the membership plans, by line key.
 * Reference ResPlanDescription
 * App/PlanDescription
 */
@ResourceFile(fileName = "ResPlanDescription", folderName = "App/PlanDescription")
public class PlanDescriptionTexts extends ResourceKeyBase {
    public static final ResourceKeyBase item = new PlanDescriptionTexts("_text");
    public PlanDescriptionTexts(String key) {
        super(key);
    }
}
