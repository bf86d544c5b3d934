/*
 * Exposes the Cleanable that ShoppingListModule.provideShoppingListPreferences builds from
 * ShoppingListPreferences. get() resolves the preferences provider and passes it with the stored
 * module to the static newInstance.
 */
package app.di.shoppinglist;

import app.shoppinglist.ShoppingListPreferences;
import app.store.contract.Cleanable;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShoppingListRepositoryFactory implements Factory<Cleanable> {
    private final ShoppingListModule module;
    private final Provider<ShoppingListPreferences> preferencesProvider;

    public ShoppingListRepositoryFactory(
            ShoppingListModule module,
            Provider<ShoppingListPreferences> preferencesProvider
    ) {
        this.module = module;
        this.preferencesProvider = preferencesProvider;
    }

    public static ShoppingListRepositoryFactory create(
            ShoppingListModule module,
            Provider<ShoppingListPreferences> preferencesProvider
    ) {
        return new ShoppingListRepositoryFactory(module, preferencesProvider);
    }

    public static Cleanable newInstance(ShoppingListModule module, ShoppingListPreferences prefs) {
        // The module method's result is null-checked; a null makes checkNotNullFromProvides throw
        // NullPointerException instead of injecting null as a Cleanable.
        return Preconditions.checkNotNullFromProvides(module.provideShoppingListPreferences(prefs));
    }

    @Override
    public Cleanable get() {
        return newInstance(module, preferencesProvider.get());
    }
}
