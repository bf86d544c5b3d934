/*
 * Dagger factory that creates a ResourceNames object from an Android Context; get() resolves the
 * context provider on each call and passes it to newInstance().
 */
package app.ui.text;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextNotifierFactory implements Factory<ResourceNames> {
    private final Provider<Context> contextProvider;

    public ContextNotifierFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextNotifierFactory create(Provider<Context> contextProvider) {
        return new ContextNotifierFactory(contextProvider);
    }

    public static ResourceNames newInstance(Context context) {
        return new ResourceNames(context);
    }

    @Override
    public ResourceNames get() {
        // No caching: every call constructs a new ResourceNames.
        return newInstance(contextProvider.get());
    }
}
