package app.di.shoppinglist;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.ixtafen.shoppinglist.share.ShoppingListShareFragment;

/**
 * Injects members into ShoppingListShareFragment (signed-in scope: its view model reads the shopping list bindings of
 * ShoppingListModule); Builder is the factory that creates this injector.
 */
@Subcomponent(modules = ShoppingListViewModelsModule.class)
public interface ShoppingListShareFragmentInjector extends AndroidInjector<ShoppingListShareFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ShoppingListShareFragment> {
    }
}
