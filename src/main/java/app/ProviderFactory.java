/*
 * Builds ShoppingListPickerViewModel instances for dependency injection. get() pulls a fresh
 * Strings from the held provider on every call and hands it to createInstance, which constructs
 * the view model. create() is only a static shorthand for the constructor.
 */
package app;

import javax.inject.Provider;
import dagger.internal.Factory;

import app.ui.text.Strings;

public final class ProviderFactory implements Factory<ShoppingListPickerViewModel> {
    private final Provider<Strings> provider;

    public ProviderFactory(Provider<Strings> provider) {
        this.provider = provider;
    }

    public static ProviderFactory create(Provider<Strings> provider) {
        return new ProviderFactory(provider);
    }

    @Override
    public ShoppingListPickerViewModel get() {
        return createInstance(this.provider.get());
    }

    public static ShoppingListPickerViewModel createInstance(Strings strings) {
        return new ShoppingListPickerViewModel(strings);
    }
}
