/*
 * Holds a Context provider and a Json provider. get() resolves both and passes them through
 * newInstance, which generated code can also call with ready values.
 */
package auth2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

/**
 * Dagger factory producing a new AuthTokenStore from a Context and a Json on every get().
 */
public final class ContextServiceFactory implements Factory<AuthTokenStore> {

    private final Provider<Context> contextProvider;

    /**
     * Supplies the Json, the second AuthTokenStore constructor argument.
     */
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

    public static AuthTokenStore newInstance(Context context, Json session) {
        return new AuthTokenStore(context, session);
    }

    /**
     * Context is resolved before Json, because Java evaluates arguments left to right.
     */
    @Override
    public AuthTokenStore get() {
        return newInstance(contextProvider.get(), sessionProvider.get());
    }
}
