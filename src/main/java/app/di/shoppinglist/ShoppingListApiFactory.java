/*
 * Exposes the ShoppingListItemRepository that ShoppingListModule creates. The factory holds the
 * module instance directly and providers for the web service, dispatchers and a LongStore. get()
 * resolves the three providers and calls the static newInstance. That method delegates to
 * module.provideShoppingListRepository and passes the result through Dagger's null check.
 */
package app.di.shoppinglist;

import app.data2.LongStore;
import app.dispatch.DispatcherProvider;
import com.ixtafen.shoppinglist.data.web.ShoppingListWebService;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import shoppinglist.data.ShoppingListItemRepository;

public final class ShoppingListApiFactory implements Factory<ShoppingListItemRepository> {
    /**
     * The module is kept as an object, not a provider, so every get() calls into this same module
     * instance.
     */
    private final ShoppingListModule module;
    private final Provider<ShoppingListWebService> serviceProvider;
    private final Provider<DispatcherProvider> dispatcherProvider;
    private final Provider<LongStore> longStoreProvider;

    public ShoppingListApiFactory(
            ShoppingListModule module,
            Provider<ShoppingListWebService> serviceProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<LongStore> longStoreProvider
    ) {
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.longStoreProvider = longStoreProvider;
    }

    public static ShoppingListApiFactory create(
            ShoppingListModule module,
            Provider<ShoppingListWebService> serviceProvider,
            Provider<DispatcherProvider> dispatcherProvider,
            Provider<LongStore> longStoreProvider
    ) {
        return new ShoppingListApiFactory(module, serviceProvider, dispatcherProvider, longStoreProvider);
    }

    public static ShoppingListItemRepository newInstance(
            ShoppingListModule module,
            ShoppingListWebService service,
            DispatcherProvider dispatchers,
            LongStore store
    ) {
        // checkNotNullFromProvides throws NullPointerException if the module method returns null,
        // so a null repository fails here instead of reaching the code that injects it.
        return Preconditions.checkNotNullFromProvides(module.provideShoppingListRepository(service, dispatchers, store));
    }

    @Override
    public ShoppingListItemRepository get() {
        // The providers are resolved on every call, and the module is asked again each time;
        // whether the same repository comes back is up to the module method.
        return newInstance(
                module,
                serviceProvider.get(),
                dispatcherProvider.get(),
                longStoreProvider.get()
        );
    }
}
