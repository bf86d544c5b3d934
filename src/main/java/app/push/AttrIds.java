package app.push;

public final class AttrIds {
    /**
     * Generated resource ids of the push notifications' theme attributes. The original values
     * (0x7f0303a9, 0x7f0303aa) cannot be pinned: Debian's aapt aborts on a public attr id, so these
     * name the attributes' ids as this build assigns them.
     */
    public static final int notificationIcon = ro.quarevio.store.R.attr.notificationIcon;
    public static final int notificationIconColor = ro.quarevio.store.R.attr.notificationIconColor;
}
