package ui.widgets;

import ro.quarevio.store.R;

/**
 * Dimensions of the UI kit's layouts, by the names the code uses.
 */
public final class WidgetDimens {

    private WidgetDimens() {
    }

    /** Space above the gift screen's top content, below the status bar. */
    public static final int topContentMargin = R.dimen.gift_top_content_margin;
}
