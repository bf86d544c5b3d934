/*
 * Every get() call reaches DatabaseModule.getSyncDao through the static provide, and the DAO comes
 * back through Preconditions.checkNotNullFromProvides; this class keeps no DAO instance of its
 * own.
 */
package app.di;

import injection.Factory;
import injection.Preconditions;
import data.tellenia.WeldeTorDao;

/**
 * Supplies WeldeTorDao from DatabaseModule; it needs no other dependencies.
 */
public final class CartFactory implements Factory<WeldeTorDao> {
    private final DatabaseModule module;

    public CartFactory(DatabaseModule module) {
        this.module = module;
    }

    public static CartFactory create(DatabaseModule module) {
        return new CartFactory(module);
    }

    public static WeldeTorDao provide(DatabaseModule module) {
        return Preconditions.checkNotNullFromProvides(module.getSyncDao());
    }

    @Override
    public WeldeTorDao get() {
        return provide(module);
    }
}
