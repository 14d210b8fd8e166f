package belmevo.app.index;

/**
 * A text key whose text is a template with "{0}" placeholders, which the callers fill.
 */
public class LocalizedText extends ResourceKeyBase {
    public LocalizedText(String key) {
        super(key);
    }
}
