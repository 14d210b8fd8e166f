/*
 * Builds arrays of (binding variable id, value) pairs for BindArrayHandler to apply to a row's
 * binding with setVariable. Each builder fixes which variables a row kind receives, and the pairs
 * are set in array order.
 */
package belmevo.app.uikit.binding;

import android.view.View;

import belmevo.app.fundamental.Tools.pair.BindingPair;
import belmevo.app.uikit.BindingVariables;
import belmevo.app.uikit.DimenIds;
import belmevo.app.uikit.utils.ViewUtils;

/**
 * 方便用户设置各种绑定的变量
 */
public class BindingParams {

    /**
     * The result holds six pairs in this order: title, padding, textColor, onClickListener, then
     * iconRes under both marginStart and marginEnd.
     */
    public static BindingPair[] buildParams(String title, int padding, int textColor, int iconRes, View.OnClickListener onClickListener) {
        return new BindingPair[]{BindingPair.of(BindingVariables.title, title),
                BindingPair.of(BindingVariables.padding, padding),
                BindingPair.of(BindingVariables.textColor, textColor),
                BindingPair.of(BindingVariables.onClickListener, onClickListener),
                BindingPair.of(BindingVariables.marginStart, iconRes),
                BindingPair.of(BindingVariables.marginEnd, iconRes)};
    }

    public static BindingPair[] buildParamsWithDefaults(String title, int padding, int textColor, View.OnClickListener onClickListener) {

        // The default spacing is read in pixels through ViewUtils on each call and passed in the
        // iconRes position, so it lands in marginStart and marginEnd.
        return buildParams(title, padding, textColor, ViewUtils.getDimensionPixelSize(DimenIds.defaultSpacing), onClickListener);
    }

    /**
     * The color argument is stored under marginStart and marginEnd, after the resId pair.
     */
    public static BindingPair[] buildStateParams(int icon, int color) {
        return new BindingPair[]{
                BindingPair.of(BindingVariables.resId, icon),
                BindingPair.of(BindingVariables.marginStart, color),
                BindingPair.of(BindingVariables.marginEnd, color),
        };
    }

    /**
     * A single pair carrying only resId.
     */
    public static BindingPair[] buildIdParams(int id) {
        return new BindingPair[]{
                BindingPair.of(BindingVariables.resId, id)
        };
    }


    /** A spacer of the given height (px). */
    public static BindingPair[] withSize(int height) {
        return new BindingPair[]{BindingPair.of(BindingVariables.height, height)};
    }

    /**
     * Same result as withSize, under another name.
     */
    public static BindingPair[] forHeight(int height) {
        return withSize(height);
    }

    /** A divider of the given height with the given start and end padding (px). */
    public static BindingPair[] withSizes(int height, int padding) {
        // Height comes first, then padding.
        return new BindingPair[]{BindingPair.of(BindingVariables.height, height),
                BindingPair.of(BindingVariables.padding, padding)};
    }
}
