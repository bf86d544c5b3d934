/*
 * Dagger factory that creates a Strings object from an Android Context; get() resolves the context
 * provider on each call and passes it to newInstance().
 */
package app.ui.text;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextAnalyticsFactory implements Factory<Strings> {
    private final Provider<Context> contextProvider;

    public ContextAnalyticsFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextAnalyticsFactory create(Provider<Context> contextProvider) {
        return new ContextAnalyticsFactory(contextProvider);
    }

    public static Strings newInstance(Context context) {
        return new Strings(context);
    }

    @Override
    public Strings get() {
        // No caching: every call constructs a new Strings.
        return newInstance(contextProvider.get());
    }
}
