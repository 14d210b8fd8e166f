package belmevo.app.fundamental.Tools;

/**
 * The in-app link of the carrier pick screen.
 */
public final class UrlHelper {
    public static final String CARRIER_SELECT = "belmevo://m.parcels.example/carrier";

    private UrlHelper() {
    }

    /**
     * @param onlyReadable    carriers are shown for information only, not picked
     * @param autoItemVisible the list starts with the "recognise the carrier" row
     */
    public static String getUrl(boolean onlyReadable, boolean autoItemVisible) {
        return CARRIER_SELECT + "?onlyReadable=" + onlyReadable + "&autoItemVisible=" + autoItemVisible;
    }
}
