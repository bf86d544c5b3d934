package pos.checkin.logging;

/**
 * Holds the resource id used for the start check-in screen.
 */
public final class StartDalneVioResIds {

    public static final int startDalneVioId;

    static {
        startDalneVioId = 2131755009;
    }
}
