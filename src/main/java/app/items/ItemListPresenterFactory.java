/*
 * Supplies ItemListPresenter objects. get asks the Illustrations provider and the ResourceNames
 * provider for one value each and hands them, in that order, to newInstance, which invokes the
 * constructor. The order must match the constructor's parameters.
 */
package app.items;

import app.ui.text.ResourceNames;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ItemListPresenterFactory implements Factory<ItemListPresenter> {
    private final Provider<Illustrations> firstProvider;
    private final Provider<ResourceNames> secondProvider;

    public ItemListPresenterFactory(Provider<Illustrations> firstProvider, Provider<ResourceNames> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static ItemListPresenterFactory create(Provider<Illustrations> firstProvider, Provider<ResourceNames> secondProvider) {
        return new ItemListPresenterFactory(firstProvider, secondProvider);
    }

    public static ItemListPresenter newInstance(Illustrations repository, ResourceNames resourceNames) {
        return new ItemListPresenter(repository, resourceNames);
    }

    @Override
    public ItemListPresenter get() {
        // Each call builds a new presenter; the factory holds nothing between calls except the two
        // providers.
        return newInstance(this.firstProvider.get(), this.secondProvider.get());
    }
}
