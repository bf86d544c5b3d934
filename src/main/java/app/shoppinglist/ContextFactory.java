/*
 * Produces ShoppingListPreferences from an Android Context. get fetches the Context from the
 * provider, and newInstance passes it to the ShoppingListPreferences constructor, giving a new
 * object on each call.
 */
package app.shoppinglist;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<ShoppingListPreferences> {
    private final Provider<Context> provider;

    public ContextFactory(Provider<Context> provider) {
        this.provider = provider;
    }

    public static ContextFactory create(Provider<Context> provider) {
        return new ContextFactory(provider);
    }

    public static ShoppingListPreferences newInstance(Context context) {
        return new ShoppingListPreferences(context);
    }

    @Override
    public ShoppingListPreferences get() {
        return newInstance(this.provider.get());
    }
}
