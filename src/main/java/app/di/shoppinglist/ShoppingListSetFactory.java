/*
 * Exposes the Set of TypeAdapterEntry returned by ShoppingListTypeAdapters.getTypeAdapters. The
 * holder object is stored directly, with no provider. Each get() asks it for the set again and
 * null-checks the result, throwing NullPointerException on null.
 */
package app.di.shoppinglist;

import com.ixtafen.core.ws.gson.TypeAdapterEntry;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import java.util.Set;

public final class ShoppingListSetFactory implements Factory<Set<TypeAdapterEntry>> {
    private final ShoppingListTypeAdapters typeAdapters;

    public ShoppingListSetFactory(ShoppingListTypeAdapters typeAdapters) {
        this.typeAdapters = typeAdapters;
    }

    public static ShoppingListSetFactory create(ShoppingListTypeAdapters typeAdapters) {
        return new ShoppingListSetFactory(typeAdapters);
    }

    public static Set<TypeAdapterEntry> newInstance(ShoppingListTypeAdapters adapters) {
        return Preconditions.checkNotNullFromProvides(adapters.getTypeAdapters());
    }

    @Override
    public Set<TypeAdapterEntry> get() {
        return newInstance(typeAdapters);
    }
}
