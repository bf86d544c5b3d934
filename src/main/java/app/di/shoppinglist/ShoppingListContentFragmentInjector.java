package app.di.shoppinglist;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.ixtafen.shoppinglist.content.ShoppingListContentFragment;

/**
 * Injects members into ShoppingListContentFragment (signed-in scope: its view model reads the shopping list bindings of
 * ShoppingListModule); Builder is the factory that creates this injector.
 */
@Subcomponent(modules = ShoppingListViewModelsModule.class)
public interface ShoppingListContentFragmentInjector extends AndroidInjector<ShoppingListContentFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ShoppingListContentFragment> {
    }
}
