package auth2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import app.json.Json;

/**
 * Dagger factory producing a new ContextService from a Context and a Json on every get().
 */
public final class ContextServiceFactory implements Factory<ContextService> {

    private final Provider<Context> contextProvider;

    private final Provider<Json> sessionProvider;

    public ContextServiceFactory(Provider<Context> contextProvider,
                                 Provider<Json> sessionProvider) {
        this.contextProvider = contextProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ContextServiceFactory create(Provider<Context> contextProvider,
                                               Provider<Json> sessionProvider) {
        return new ContextServiceFactory(contextProvider, sessionProvider);
    }

    /**
     * Builds the instance directly, so callers that already hold the dependencies can skip the
     * providers.
     */
    public static ContextService newInstance(Context context, Json session) {
        return new ContextService(context, session);
    }

    @Override
    public ContextService get() {
        return newInstance(contextProvider.get(), sessionProvider.get());
    }
}
