package app.di.core2;

import android.content.Context;

import hs.a_2;

import ur.d_2;

/**
 * Reads the Context provider on every get() and wraps it in a new ContextBound each time.
 */
public final class ContextBoundFactory implements d_2<ContextBound> {
    private final a_2<Context> contextProvider;

    public ContextBoundFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextBoundFactory create(a_2<Context> contextProvider) {
        return new ContextBoundFactory(contextProvider);
    }

    public static ContextBound newInstance(Context context) {
        return new ContextBound(context);
    }

    @Override
    public ContextBound get() {
        return newInstance(contextProvider.get());
    }
}
