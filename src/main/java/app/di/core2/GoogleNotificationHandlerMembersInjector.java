/*
 * Sets the PushMessageListener on a GoogleNotificationHandler by assigning its public dispatcher
 * field directly; the value is stored as given.
 */
package app.di.core2;

import com.ixtafen.services.google.GoogleNotificationHandler;

import app.notifications2.PushMessageListener;

import dagger.MembersInjector;

public final class GoogleNotificationHandlerMembersInjector implements MembersInjector<GoogleNotificationHandler> {
    public static void injectDispatcher(GoogleNotificationHandler instance, PushMessageListener dispatcher) {
        instance.dispatcher = dispatcher;
    }
}
