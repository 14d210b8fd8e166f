package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Subscription policy of the membership page: section titles (two-character keys) and lines.
 * Reference ResPlanPolicy
 * App/PlanPolicy
 */
@ResourceFile(fileName = "ResPlanPolicy", folderName = "App/PlanPolicy")
public class PolicyTexts extends ResourceKeyBase {
    public static final ResourceKeyBase section = new PolicyTexts("_text");
    public PolicyTexts(String key) {
        super(key);
    }
}
