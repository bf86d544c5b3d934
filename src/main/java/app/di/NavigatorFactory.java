/*
 * Supplies a Cleanable from CoreProvidersModule.provideDefaultStore, returned through
 * Preconditions.checkNotNullFromProvides. ScannerFactory returns the same type, but from
 * DatabaseModule.getStore instead. get() caches nothing, so each call reaches the module again.
 */
package app.di;

import app.store.contract.Cleanable;
import injection.Factory;
import injection.Preconditions;

public final class NavigatorFactory implements Factory<Cleanable> {
    private final CoreProvidersModule module;

    public NavigatorFactory(CoreProvidersModule module) {
        this.module = module;
    }

    public static Cleanable provide(CoreProvidersModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideDefaultStore());
    }

    public static NavigatorFactory create(CoreProvidersModule module) {
        return new NavigatorFactory(module);
    }

    @Override
    public Cleanable get() {
        return provide(module);
    }
}
