/*
 * Holds one int constant, checkInLoadingId, assigned once in the static initializer.
 */
package pos.checkin.logging;

public final class CheckInLoadingResIds {

    public static final int checkInLoadingId;

    static {
        checkInLoadingId = 2131099844;
    }
}
