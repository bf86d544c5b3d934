package app.core2;

import android.content.Context;

import hs.a_2;

import ur.d_2;

/**
 * Despite its name this factory produces a PackageChecker, not preferences; it needs only a
 * Context.
 */
public final class PreferencesFactory implements d_2<PackageChecker> {
    private final a_2<Context> contextProvider;

    public PreferencesFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PackageChecker get() {
        return newInstance(contextProvider.get());
    }

    public static PreferencesFactory create(a_2<Context> contextProvider) {
        return new PreferencesFactory(contextProvider);
    }

    public static PackageChecker newInstance(Context context) {
        return new PackageChecker(context);
    }
}
