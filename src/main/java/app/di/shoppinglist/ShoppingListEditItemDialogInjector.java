package app.di.shoppinglist;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.ixtafen.shoppinglist.content.edit.ShoppingListEditItemDialog;

/**
 * Injects members into ShoppingListEditItemDialog (signed-in scope: its view model reads the shopping list bindings of
 * ShoppingListModule); Builder is the factory that creates this injector.
 */
@Subcomponent(modules = ShoppingListViewModelsModule.class)
public interface ShoppingListEditItemDialogInjector extends AndroidInjector<ShoppingListEditItemDialog> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ShoppingListEditItemDialog> {
    }
}
