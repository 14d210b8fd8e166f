package belmevo.app.ui.user;

import belmevo.app.R;

/**
 * View ids the user screens look up.
 */
public final class WidgetIds {
    private WidgetIds() {
    }

    public static final int aliasInput = R.id.aliasInput;
}
