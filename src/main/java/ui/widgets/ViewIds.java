package ui.widgets;

import ro.quarevio.store.R;

/**
 * View and constraint-set ids of the UI kit's layouts, by the names the code uses.
 */
public final class ViewIds {

    private ViewIds() {
    }

    public static final int recyclerView = R.id.recyclerView;
    public static final int start = R.id.start;
    public static final int end = R.id.end;
    public static final int topContent = R.id.topContent;
    public static final int topBar = R.id.topBar;
    public static final int startGuideline = R.id.startGuideline;
    public static final int endGuideline = R.id.endGuideline;
}
