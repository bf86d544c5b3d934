package app.di.shoppinglist

import app.data2.LongStore
import app.dispatch.DispatcherProvider
import app.shoppinglist.ShoppingListPreferences
import app.store.contract.Cleanable
import com.ixtafen.shoppinglist.data.web.ShoppingListWebService
import shoppinglist.data.ShoppingListDataSource
import shoppinglist.data.ShoppingListItemCache
import shoppinglist.data.ShoppingListItemRepository
import io.ShoppingListItemRepositoryImpl
import io.ShoppingListRepositoryImpl
import io.ShoppingListUndoManager
import app.di.AuthScope
import dagger.Module
import dagger.Provides
import dagger.multibindings.IntoSet
import app.navigation3.Navigator
import shoppinglist.ShoppingListRouter

/**
 * Binds shopping list interfaces to their implementations, and the shopping list screens'
 * injectors (ShoppingListScreensModule).
 */
@Module(includes = [ShoppingListScreensModule::class])
class ShoppingListModule {

    /**
     * Exposes the preferences as a Cleanable so they can be cleared with other stores.
     */
    @Provides
    @AuthScope
    @IntoSet
    fun provideShoppingListPreferences(shoppingListPreferences: ShoppingListPreferences): Cleanable = shoppingListPreferences

    /**
     * The LongStore is passed as the last constructor argument, after dispatchers and web service.
     */
    @Provides
    @AuthScope
    fun provideShoppingListRepository(shoppingListWebService: ShoppingListWebService, appDispatchers: DispatcherProvider, syncTimestampProvider: LongStore): ShoppingListItemRepository =
        ShoppingListItemRepositoryImpl(appDispatchers, shoppingListWebService, syncTimestampProvider)

    /**
     * Despite the name, this returns ShoppingListRepositoryImpl as the data source.
     */
    @Provides
    @AuthScope
    fun provideShoppingListCache(shoppingListWebService: ShoppingListWebService, shoppingListPreferences: ShoppingListPreferences): ShoppingListDataSource =
        ShoppingListRepositoryImpl(shoppingListPreferences, shoppingListWebService)

    /**
     * One undo cache for the signed-in session: the check, uncheck and undo use cases record in it
     * and the list's items are read through it (unscoped, each got its own, so a check's undo never
     * reached the list).
     */
    @Provides
    @AuthScope
    fun provideSyncStrategy(): ShoppingListItemCache = ShoppingListUndoManager()

    /**
     * One router for the signed-in session: the shopping list screens' view models send their
     * directions through it, and the dashboard's graph host hands it to the shopping list graph.
     */
    @Provides
    @AuthScope
    fun provideShoppingListRouter(externalNavigator: Navigator): ShoppingListRouter = ShoppingListRouter(externalNavigator)
}
