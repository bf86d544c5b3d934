/*
 * Holds the UI kit module's binding layout ids as public static final ints, each named after its
 * layout resource in upper case. The private constructor keeps the class from being instantiated.
 */
package app.searchbar;

import ro.quarevio.store.R;

/**
 * Layout ids of the UI kit module's binding layouts, as its binder mapper looks them up.
 */
public final class BindingVariables {

    private BindingVariables() {
    }

    /**
     * Layouts.button_bar holds the same id as DIALOG_APP, and Layouts repeats several other of
     * these layouts under its own names.
     */
    public static final int DIALOG_APP = R.layout.dialog_app;
    public static final int DIALOG_CONTENT_ILLUSTRATION = R.layout.dialog_content_illustration;
    public static final int DIALOG_CONTENT_INPUT = R.layout.dialog_content_input;
    public static final int DIALOG_CONTENT_SIMPLE = R.layout.dialog_content_simple;
    public static final int EMPTY_STATE_VIEW = R.layout.empty_state_view;
    public static final int PIN_CODE_VIEW = R.layout.pin_code_view;
    public static final int PIN_CODE_VIEW_ITEM = R.layout.pin_code_view_item;
    public static final int VIEW_HINT = R.layout.view_hint;
    public static final int VIEW_INFO_BANNER = R.layout.view_info_banner;
    public static final int VIEW_SWITCH_TEXT = R.layout.view_switch_text;
    public static final int VIEW_WIZARD_STEP = R.layout.view_wizard_step;
}
