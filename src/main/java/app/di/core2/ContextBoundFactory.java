/*
 * Creates ContextBound objects for dependency injection, passing the Context taken from its
 * provider into the constructor.
 */
package app.di.core2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextBoundFactory implements Factory<ContextBound> {
    private final Provider<Context> contextProvider;

    public ContextBoundFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory create(Provider<Context> contextProvider) {
        return new ContextBoundFactory(contextProvider);
    }

    public static ContextBound newInstance(Context context) {
        return new ContextBound(context);
    }

    @Override
    public ContextBound get() {
        // The context is fetched from the provider on every call, and each call returns a new
        // ContextBound.
        return newInstance(contextProvider.get());
    }
}
