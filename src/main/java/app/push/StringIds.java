/*
 * Two hard-coded integer resource ids, held as compile-time constants.
 */
package app.push;

public final class StringIds {
    public static final int notificationChannelId = 2131821169;
    public static final int notificationChannelName = 2131821170;
}
