package app.searchbar;

import ro.quarevio.store.R;

/**
 * View ids of the UI kit's dialog layouts, by the names the bindings use.
 */
public final class Ids {

    private Ids() {
    }

    public static final int left_container = R.id.left_container;
    public static final int left_button = R.id.left_button;
    public static final int right_button = R.id.right_button;
    public static final int first_text = R.id.first_text;
}
