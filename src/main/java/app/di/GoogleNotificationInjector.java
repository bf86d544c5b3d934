package app.di;

import com.ixtafen.services.google.GoogleNotificationHandler;
import dagger.android.AndroidInjector;

/**
 * Injects members into GoogleNotificationHandler; Builder is the factory that creates this
 * injector.
 */
public interface GoogleNotificationInjector extends AndroidInjector<GoogleNotificationHandler> {
    public interface Builder extends AndroidInjector.Factory<GoogleNotificationHandler> {
    }
}
