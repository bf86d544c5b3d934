package app.resources;

/**
 * Two string identifiers, set once in the static block.
 */
public final class ResourceStringIds {
    public static final int stringIdOne;
    public static final int stringIdTwo;

    /** The news feed's "today at" / "yesterday at" labels, by the names the feed items read. */
    public static final int today_at = ro.quarevio.store.R.string.feed_today_at;
    public static final int yesterday_at = ro.quarevio.store.R.string.feed_yesterday_at;

    static {
        stringIdOne = 2131821166;
        stringIdTwo = 2131821168;
    }
}
