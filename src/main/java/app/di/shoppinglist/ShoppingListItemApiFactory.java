/*
 * Exposes the ShoppingListDataSource produced by ShoppingListModule.provideShoppingListCache. The
 * factory keeps the module and providers for the web service and ShoppingListPreferences. get()
 * resolves both providers and calls the static newInstance with the module, which invokes the
 * module method and null-checks its result.
 */
package app.di.shoppinglist;

import app.shoppinglist.ShoppingListPreferences;
import com.ixtafen.shoppinglist.data.web.ShoppingListWebService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import shoppinglist.data.ShoppingListDataSource;

public final class ShoppingListItemApiFactory implements Factory<ShoppingListDataSource> {
    private final ShoppingListModule module;
    private final Provider<ShoppingListWebService> serviceProvider;
    private final Provider<ShoppingListPreferences> preferencesProvider;

    public ShoppingListItemApiFactory(
            ShoppingListModule module,
            Provider<ShoppingListWebService> serviceProvider,
            Provider<ShoppingListPreferences> preferencesProvider
    ) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.preferencesProvider = preferencesProvider;
    }

    public static ShoppingListItemApiFactory create(
            ShoppingListModule module,
            Provider<ShoppingListWebService> serviceProvider,
            Provider<ShoppingListPreferences> preferencesProvider
    ) {
        return new ShoppingListItemApiFactory(module, serviceProvider, preferencesProvider);
    }

    public static ShoppingListDataSource newInstance(
            ShoppingListModule module,
            ShoppingListWebService service,
            ShoppingListPreferences prefs
    ) {
        // A null return from provideShoppingListCache makes checkNotNullFromProvides throw
        // NullPointerException at this point.
        return Preconditions.checkNotNullFromProvides(module.provideShoppingListCache(service, prefs));
    }

    @Override
    public ShoppingListDataSource get() {
        // Each call resolves the service and preferences again and asks the module for a source.
        return newInstance(module, serviceProvider.get(), preferencesProvider.get());
    }
}
