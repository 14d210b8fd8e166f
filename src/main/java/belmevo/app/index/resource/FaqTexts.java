package belmevo.app.index.resource;

import belmevo.app.index.ResourceFile;
import belmevo.app.index.ResourceKeyBase;

/**
 * Answers of the frequently asked questions, by question key.
 * Reference ResFaq
 * App/Faq
 */
@ResourceFile(fileName = "ResFaq", folderName = "App/Faq")
public class FaqTexts extends ResourceKeyBase {
    public static final ResourceKeyBase answer = new FaqTexts("_answer");
    public FaqTexts(String key) {
        super(key);
    }
}
