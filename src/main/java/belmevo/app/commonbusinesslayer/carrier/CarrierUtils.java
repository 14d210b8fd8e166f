package belmevo.app.commonbusinesslayer.carrier;

import android.graphics.drawable.Drawable;

/**
 * Questions asked of a carrier by the lists and the result page.
 */
public final class CarrierUtils {
    private CarrierUtils() {
    }

    /**
     * Carriers left out of the pick lists: a group entry, which stands for its carriers and is not itself one can
     * pick, and a carrier without a name.
     */
    public static boolean isExcluded(Carrier carrier) {
        return carrier == null || carrier.group || carrier.name == null || carrier.name.trim().isEmpty();
    }

    /** International carriers (no country): listed by their own name rather than by country. */
    public static boolean isCustom(Carrier carrier) {
        return carrier != null && carrier.country == 0;
    }

    public static boolean hasCustomName(Carrier carrier) {
        return isCustom(carrier);
    }

    public static int countryCode(Carrier carrier) {
        return carrier == null ? 0 : carrier.country;
    }

    public static int getCountryCode(Carrier carrier) {
        return countryCode(carrier);
    }

    public static boolean isReadOnly(Carrier carrier) {
        return carrier != null && !carrier.queryable;
    }

    public static Drawable getIcon(Carrier carrier) {
        return CarrierLogos.getLogo(carrier);
    }
}
