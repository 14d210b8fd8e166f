package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Texts of the membership plan page.
 * Reference ResPlanTexts
 * App/PlanTexts
 */
@ResourceFile(fileName = "ResPlanTexts", folderName = "App/PlanTexts")
public class PlanTexts extends ResourceKeyBase {
    public static final ResourceKeyBase title = new PlanTexts("__plan_title");
    public PlanTexts(String key) {
        super(key);
    }
}
