/*
 * Carries the previous and current user ids; isUserChanged is true only when they differ, so a
 * change from 5 to 5 gives false.
 */
package app.analytics;

public class UserChangeEvent extends EventBase {

    private int oldUserId;
    private int newUserId;

    public UserChangeEvent(int oldUserId, int newUserId) {
        this.oldUserId = oldUserId;
        this.newUserId = newUserId;
    }

    public boolean isUserChanged() {
        return !(this.oldUserId == this.newUserId);
    }

    @Override
    public String toString() {
        return String.format("%s[ oldUser: %s, newUser: %s ]", getEventName(),
                oldUserId, newUserId);
    }

}
