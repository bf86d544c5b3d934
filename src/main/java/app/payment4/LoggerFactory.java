/*
 * Dagger factory for PaymentSessionController, built from a RemoteLogger and a SessionStore. The
 * providers stay unresolved until get(), which queries each once per call and passes both to
 * newInstance().
 */
package app.payment4;

import com.ixtafen.core.logging.RemoteLogger;

import app.injection.providers.SessionStore;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class LoggerFactory implements Factory<PaymentSessionController> {
    private final Provider<RemoteLogger> loggerProvider;

    private final Provider<SessionStore> sessionProvider;

    public LoggerFactory(Provider<RemoteLogger> loggerProvider, Provider<SessionStore> sessionProvider) {
        this.loggerProvider = loggerProvider;
        this.sessionProvider = sessionProvider;
    }

    public static LoggerFactory create(Provider<RemoteLogger> loggerProvider, Provider<SessionStore> sessionProvider) {
        return new LoggerFactory(loggerProvider, sessionProvider);
    }

    public static PaymentSessionController newInstance(RemoteLogger logger, SessionStore session) {
        return new PaymentSessionController(logger, session);
    }

    @Override
    public PaymentSessionController get() {
        // The logger comes first and the session second, matching newInstance and the constructor;
        // every call yields a new controller.
        return newInstance(loggerProvider.get(), sessionProvider.get());
    }
}
