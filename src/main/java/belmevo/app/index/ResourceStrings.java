package belmevo.app.index;

/**
 * Texts keyed by their English wording; a wording the file lacks is returned as it is.
 */
@ResourceFile(fileName = "ResCommonStrings", folderName = "App/CommonStrings")
public final class ResourceStrings {
    public static final ResourceStrings common = new ResourceStrings();

    private ResourceStrings() {
    }

    public static String getString(String text) {
        String translated = TrackDimensRegistry.of(ResourceStrings.class).text(text);
        return translated != null ? translated : text;
    }

    public static String text(String text) {
        return getString(text);
    }
}
