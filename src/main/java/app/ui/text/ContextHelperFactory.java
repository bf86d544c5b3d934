/*
 * Dagger factory that creates a Dimensions object from an Android Context; get() resolves the
 * context provider on each call and passes it to newInstance().
 */
package app.ui.text;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextHelperFactory implements Factory<Dimensions> {
    private final Provider<Context> contextProvider;

    public ContextHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextHelperFactory create(Provider<Context> contextProvider) {
        return new ContextHelperFactory(contextProvider);
    }

    public static Dimensions newInstance(Context context) {
        return new Dimensions(context);
    }

    @Override
    public Dimensions get() {
        // No caching: every call constructs a new Dimensions.
        return newInstance(contextProvider.get());
    }
}
