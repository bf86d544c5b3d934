package pos.checkin.logging;

/**
 * Holds the resource id used for the checked-in screen.
 */
public final class CheckedInResIds {

    public static final int checkedInId;

    static {
        checkedInId = 2131492971;
    }
}
