/*
 * Gives the UI kit's dialog view ids as public static final ints, each field named exactly after
 * the R.id entry it copies. The private constructor keeps the class from being instantiated.
 */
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
    /**
     * The numbered text views run from text_view_1 to text_view_11 with no gap, each mapped to the
     * id of the same number.
     */
    public static final int text_view_1 = R.id.text_view_1;
    public static final int text_view_2 = R.id.text_view_2;
    public static final int text_view_3 = R.id.text_view_3;
    public static final int text_view_4 = R.id.text_view_4;
    public static final int text_view_5 = R.id.text_view_5;
    public static final int text_view_6 = R.id.text_view_6;
    public static final int text_view_7 = R.id.text_view_7;
    public static final int text_view_8 = R.id.text_view_8;
    public static final int text_view_9 = R.id.text_view_9;
    public static final int text_view_10 = R.id.text_view_10;
    public static final int text_view_11 = R.id.text_view_11;
    public static final int image_view = R.id.image_view;
}
