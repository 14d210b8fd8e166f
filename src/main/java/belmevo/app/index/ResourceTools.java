package belmevo.app.index;

/**
 * Gives the text table of a key class.
 */
public final class ResourceTools {
    private static final ResourceTools instance = new ResourceTools();

    private ResourceTools() {
    }

    public static ResourceTools getResourceTools() {
        return instance;
    }

    public TrackDimens getReader(Class<?> keyClass) {
        return TrackDimensRegistry.of(keyClass);
    }
}
