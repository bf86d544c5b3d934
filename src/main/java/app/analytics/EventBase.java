/*
 * Base event whose name is the runtime subclass's simple name, such as UserChangeEvent.
 */
package app.analytics;

public class EventBase {

    public String getEventName() {
        return this.getClass().getSimpleName();
    }
}
