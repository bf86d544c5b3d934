/*
 * Exposes the ShoppingListItemCache returned by ShoppingListModule.provideSyncStrategy, which
 * takes no dependencies. Each get() calls the module again and throws NullPointerException if it
 * returns null.
 */
package app.di.shoppinglist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import shoppinglist.data.ShoppingListItemCache;

public final class ShoppingListStoreFactory implements Factory<ShoppingListItemCache> {
    private final ShoppingListModule module;

    public ShoppingListStoreFactory(ShoppingListModule module) {
        this.module = module;
    }

    public static ShoppingListStoreFactory create(ShoppingListModule module) {
        return new ShoppingListStoreFactory(module);
    }

    public static ShoppingListItemCache newInstance(ShoppingListModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideSyncStrategy());
    }

    @Override
    public ShoppingListItemCache get() {
        return newInstance(module);
    }
}
