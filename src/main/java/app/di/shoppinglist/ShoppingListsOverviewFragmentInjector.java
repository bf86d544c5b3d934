package app.di.shoppinglist;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.ixtafen.shoppinglist.overview.ShoppingListsOverviewFragment;

/**
 * Injects members into ShoppingListsOverviewFragment (signed-in scope: its view model reads the shopping list bindings of
 * ShoppingListModule); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface ShoppingListsOverviewFragmentInjector extends AndroidInjector<ShoppingListsOverviewFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ShoppingListsOverviewFragment> {
    }
}
