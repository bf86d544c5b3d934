package app.searchbar;

import ro.quarevio.store.R;

/**
 * Layouts of the UI kit's dialog parts, by the names the bindings use.
 */
public final class Layouts {

    private Layouts() {
    }

    public static final int button_bar = R.layout.dialog_app;
    public static final int text_input = R.layout.dialog_content_input;
    public static final int two_text = R.layout.dialog_content_simple;
}
