package contactus;

import ro.quarevio.store.R;

/**
 * The view ids of the contact us layout (contact_us_screen) that app.ui.toolbar.ToolbarActionsBinding
 * maps by id.
 */
public final class ToolbarIds {
    public static final int price = R.id.contact_us_phone_title;
    public static final int footer = R.id.contact_us_footer;
    public static final int overlay = R.id.contact_us_overlay;
    public static final int count = R.id.contact_us_write_title;
    public static final int subtitle = R.id.contact_us_subtitle;
    public static final int divider = R.id.contact_us_divider;
    public static final int title = R.id.contact_us_title;
}
