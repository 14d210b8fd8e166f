package belmevo.app.index;

import android.graphics.Typeface;

import java.util.Locale;

import belmevo.app.fundamental.contextutil.AppContext;
import belmevo.app.index.resource.StatusStrings;
import belmevo.app.ui.track.TrackImageUtils;

/**
 * Package states as the screens show them: their table keys, names, colours and icon-font glyphs.
 * A state's key is its code in two digits ("00" not found, "10" in transit, "40" delivered...), the row
 * id of the package-state table (StatusStrings).
 */
public final class AppTheme {
    /** The icon font, read from assets; the default typeface when the app ships none. */
    private static final String ICON_FONT = "fonts/iconfont.ttf";
    private static Typeface iconFont;

    /** Title and hint of a carrier's state, by state key. */
    @ResourceFile(fileName = "ResCarrierState", folderName = "App/CarrierState")
    private static final class CarrierStateKeys extends ResourceKeyBase {
        static final ResourceKeyBase dateTitle = new CarrierStateKeys("_dateTitle");
        static final ResourceKeyBase dateHint = new CarrierStateKeys("_dateHint");

        CarrierStateKeys(String key) {
            super(key);
        }
    }

    private AppTheme() {
    }

    // ids as table keys

    public static String toKey(int id) {
        return String.valueOf(id);
    }

    public static String keyOf(int id) {
        return toKey(id);
    }

    public static String nameOf(int id) {
        return toKey(id);
    }

    // state keys

    public static String stateCode(int state) {
        return String.format(Locale.ROOT, "%02d", state);
    }

    public static String packageStateCode(int state) {
        return stateCode(state);
    }

    public static String packageStateTag(int state) {
        return stateCode(state);
    }

    public static String packageStateText(int state) {
        return stateCode(state);
    }

    public static String stateLabel(int state) {
        return stateCode(state);
    }

    public static String getStatusKey(int state) {
        return stateCode(state);
    }

    public static String getStateKey(int state) {
        return stateCode(state);
    }

    public static String formatDays(int state) {
        return stateCode(state);
    }

    public static String getStateName(String stateKey) {
        return StatusStrings.statusLabel.get(stateKey);
    }

    public static String dateTitle(String stateKey) {
        return CarrierStateKeys.dateTitle.get(stateKey);
    }

    public static String dateHint(String stateKey) {
        return CarrierStateKeys.dateHint.get(stateKey);
    }

    // colours

    /** The package-state colour, the one the track images use. */
    public static int getStateColor(int state) {
        return TrackImageUtils.getStatusColor(state);
    }

    public static int stateColor(int state) {
        return getStateColor(state);
    }

    public static int getColor(int state) {
        return getStateColor(state);
    }

    // icon font

    public static synchronized Typeface getIconTypeface() {
        if (iconFont == null) {
            try {
                iconFont = Typeface.createFromAsset(AppContext.getContext().getAssets(), ICON_FONT);
            } catch (RuntimeException e) {
                iconFont = Typeface.DEFAULT;
            }
        }
        return iconFont;
    }

    public static Typeface iconTypeface() {
        return getIconTypeface();
    }

    public static Typeface getTypeface() {
        return getIconTypeface();
    }

    /** The typeface that state icons are drawn with. */
    public static Typeface getIconBackground() {
        return getIconTypeface();
    }

    /**
     * The glyph of an icon-font code such as "f03b".
     */
    public static String getIconText(String code) {
        return String.valueOf((char) Integer.parseInt(code, 16));
    }

    public static String iconText(String code) {
        return getIconText(code);
    }

    public static String getStateIconText(int state) {
        switch (state) {
            case 0:
                return getIconText("f001");
            case 10:
                return getIconText("f012");
            case 20:
                return getIconText("f01c");
            case 30:
                return getIconText("f026");
            case 35:
                return getIconText("f031");
            case 40:
                return getIconText("f03c");
            case 50:
                return getIconText("f047");
            default:
                return getIconText("f057");
        }
    }

    public static String stateIconText(int state) {
        return getStateIconText(state);
    }

    public static String getStateIcon(int state) {
        return getStateIconText(state);
    }

    public static String getLabel(int state) {
        return getStateIconText(state);
    }
}
