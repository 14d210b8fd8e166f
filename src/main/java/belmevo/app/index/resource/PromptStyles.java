/*
 * Holds one key for the result page's guide prompt. The field is named guidePromptMessage, while
 * its key string is __prompt_translate, and only the string reaches ResourceKeyBase.
 */
package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Guide prompts of the result page.
 * Reference ResPromptStyles
 * App/PromptStyles
 */
@ResourceFile(fileName = "ResPromptStyles", folderName = "App/PromptStyles")
public class PromptStyles extends ResourceKeyBase {
    public static final ResourceKeyBase guidePromptMessage = new PromptStyles("__prompt_translate");
    public PromptStyles(String key) {
        super(key);
    }
}
