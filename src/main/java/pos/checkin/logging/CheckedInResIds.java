package pos.checkin.logging;

/**
 * Holds the resource id used for the checked-in screen.
 */
public final class CheckedInResIds {

    /**
     * The checked-in screen's layout. The tree's 2131492971 (0x7f0b006b) is a layout of another
     * resource table; here aapt numbers layouts 0x7f0c (pinned by res/values/public_*.xml) and 0x7f0b
     * is the color type, so that id cannot be pinned and the layout is named instead.
     */
    public static final int checkedInId = ro.quarevio.store.R.layout.fragment_checked_in;
}
