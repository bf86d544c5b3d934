/*
 * Registers the six shopping list screen injectors with dagger-android. Listing them under
 * subcomponents makes Dagger generate each injector's Builder, and each @Binds method puts that
 * Builder into the class-keyed map of AndroidInjector factories. When a screen injects itself, the
 * dispatcher looks up its class in that map and creates a new subcomponent for that instance. Only
 * the add-items, content, edit-item and share injectors include ShoppingListViewModelsModule.
 */
package app.di.shoppinglist

import app.ShoppingListPickerDialog
import com.ixtafen.shoppinglist.add.ShoppingListAddItemsFragment
import com.ixtafen.shoppinglist.content.ShoppingListContentFragment
import com.ixtafen.shoppinglist.content.edit.ShoppingListEditItemDialog
import com.ixtafen.shoppinglist.overview.ShoppingListsOverviewFragment
import com.ixtafen.shoppinglist.share.ShoppingListShareFragment
import dagger.Binds
import dagger.Module
import dagger.android.AndroidInjector
import dagger.multibindings.ClassKey
import dagger.multibindings.IntoMap

/**
 * Binds the shopping list screens' injectors under their classes in the signed-in graph, so the
 * DispatchingAndroidInjector that ProfiApp gets from AuthComponent finds them.
 */
@Module(
    subcomponents = [
        ShoppingListsOverviewFragmentInjector::class,
        ShoppingListPickerDialogInjector::class,
        ShoppingListEditItemDialogInjector::class,
        ShoppingListAddItemsFragmentInjector::class,
        ShoppingListShareFragmentInjector::class,
        ShoppingListContentFragmentInjector::class,
    ],
)
abstract class ShoppingListScreensModule {

    /**
     * Every injector bound here must also be listed in subcomponents above, or Dagger cannot
     * supply its Builder.
     */
    @Binds
    @IntoMap
    @ClassKey(ShoppingListsOverviewFragment::class)
    abstract fun overview(factory: ShoppingListsOverviewFragmentInjector.Builder): AndroidInjector.Factory<*>

    /**
     * The lookup uses the screen's exact runtime class, so a subclass of ShoppingListPickerDialog
     * would find no factory under this key.
     */
    @Binds
    @IntoMap
    @ClassKey(ShoppingListPickerDialog::class)
    abstract fun picker(factory: ShoppingListPickerDialogInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ShoppingListEditItemDialog::class)
    abstract fun editItem(factory: ShoppingListEditItemDialogInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ShoppingListAddItemsFragment::class)
    abstract fun addItems(factory: ShoppingListAddItemsFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ShoppingListShareFragment::class)
    abstract fun share(factory: ShoppingListShareFragmentInjector.Builder): AndroidInjector.Factory<*>

    @Binds
    @IntoMap
    @ClassKey(ShoppingListContentFragment::class)
    abstract fun content(factory: ShoppingListContentFragmentInjector.Builder): AndroidInjector.Factory<*>
}
