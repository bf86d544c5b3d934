/*
 * Injects a view-model provider into a ShoppingListPickerDialog by writing its viewModelProvider
 * field directly. injectMembers delegates to the static injectProvider, which stores the provider
 * itself rather than a built view model, so the dialog decides when to call get().
 */
package app;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ProviderMembersInjector implements MembersInjector<ShoppingListPickerDialog> {

    private final Provider<ShoppingListPickerViewModel> viewModelProvider;

    public ProviderMembersInjector(Provider<ShoppingListPickerViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(ShoppingListPickerDialog instance) {
        injectProvider(instance, viewModelProvider);
    }

    public static void injectProvider(ShoppingListPickerDialog instance, Provider<ShoppingListPickerViewModel> provider) {
        instance.viewModelProvider = provider;
    }
}
