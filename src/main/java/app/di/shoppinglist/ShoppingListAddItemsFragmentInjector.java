package app.di.shoppinglist;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.ixtafen.shoppinglist.add.ShoppingListAddItemsFragment;

/**
 * Injects members into ShoppingListAddItemsFragment (signed-in scope: its view model reads the shopping list bindings of
 * ShoppingListModule); Builder is the factory that creates this injector.
 */
@Subcomponent(modules = ShoppingListViewModelsModule.class)
public interface ShoppingListAddItemsFragmentInjector extends AndroidInjector<ShoppingListAddItemsFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ShoppingListAddItemsFragment> {
    }
}
