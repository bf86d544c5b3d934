/*
 * Dagger subcomponent that injects a GoogleNotificationHandler; it lists no modules of its own, so
 * its bindings come from the parent component.
 */
package app.di;

import com.ixtafen.services.google.GoogleNotificationHandler;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GoogleNotificationInjector extends AndroidInjector<GoogleNotificationHandler> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<GoogleNotificationHandler> {
    }
}
