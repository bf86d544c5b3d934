/*
 * Supplies a Cleanable from DatabaseModule.getStore, returned through
 * Preconditions.checkNotNullFromProvides. NavigatorFactory yields the same type from
 * CoreProvidersModule instead. This class caches nothing between get() calls.
 */
package app.di;

import app.store.contract.Cleanable;
import injection.Factory;
import injection.Preconditions;

public final class ScannerFactory implements Factory<Cleanable> {
    private final DatabaseModule module;

    public ScannerFactory(DatabaseModule module) {
        this.module = module;
    }

    public static ScannerFactory create(DatabaseModule module) {
        return new ScannerFactory(module);
    }

    public static Cleanable provide(DatabaseModule module) {
        return Preconditions.checkNotNullFromProvides(module.getStore());
    }

    @Override
    public Cleanable get() {
        return provide(module);
    }
}
