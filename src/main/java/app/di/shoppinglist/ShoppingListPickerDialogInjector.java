package app.di.shoppinglist;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import app.ShoppingListPickerDialog;

/**
 * Injects members into ShoppingListPickerDialog (signed-in scope, with the other shopping list
 * screens); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface ShoppingListPickerDialogInjector extends AndroidInjector<ShoppingListPickerDialog> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<ShoppingListPickerDialog> {
    }
}
