package belmevo.app.ui.deal;

import belmevo.app.R;

/** Layer ids inside the deal drawables. */
public final class DealDrawableIds {
    public static final int backgroundLayer = R.id.backgroundLayer;

    private DealDrawableIds() {
    }
}
