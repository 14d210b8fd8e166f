/*
 * Exposes integer resource ids, not the span values themselves; callers resolve them through
 * Resources.getInteger before use.
 */
package belmevo.app.ui.deal;

import belmevo.app.R;

/** Grid spans of the deal lists. */
public final class DealIntegers {
    public static final int listingSpanCount = R.integer.deal_listing_span_count;
    public static final int productSpanCount = R.integer.deal_product_span_count;
    public static final int productSpanSize = R.integer.deal_product_span_size;

    private DealIntegers() {
    }
}
