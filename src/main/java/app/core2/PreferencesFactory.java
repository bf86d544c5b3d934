/*
 * Supplies PackageChecker instances to Dagger: get() takes a Context from the wrapped provider and
 * passes it to newInstance, which builds a new checker per call.
 */
package app.core2;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class PreferencesFactory implements Factory<PackageChecker> {
    private final Provider<Context> contextProvider;

    public PreferencesFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public PackageChecker get() {
        // Nothing is cached here, so two calls give two distinct checkers.
        return newInstance(contextProvider.get());
    }

    public static PreferencesFactory create(Provider<Context> contextProvider) {
        return new PreferencesFactory(contextProvider);
    }

    public static PackageChecker newInstance(Context context) {
        return new PackageChecker(context);
    }
}
