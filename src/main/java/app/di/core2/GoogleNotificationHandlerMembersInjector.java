package app.di.core2;

import com.ixtafen.services.google.GoogleNotificationHandler;

import app.notifications2.PushMessageListener;

import rr.a_2;

/**
 * Sets the dispatcher field directly; it must run before the handler delivers any message.
 */
public final class GoogleNotificationHandlerMembersInjector implements a_2<GoogleNotificationHandler> {
    public static void injectDispatcher(GoogleNotificationHandler instance, PushMessageListener dispatcher) {
        instance.dispatcher = dispatcher;
    }
}
