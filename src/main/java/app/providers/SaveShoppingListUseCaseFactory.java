/*
 * Supplies SaveShoppingListUseCase instances by resolving a ShoppingListDataSource provider in
 * get() and handing it to newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class SaveShoppingListUseCaseFactory implements Factory<SaveShoppingListUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public SaveShoppingListUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		// Stores the provider without calling it, so building the factory has no effect on the
		// data source.
		this.repository = repository;
	}

	public static SaveShoppingListUseCaseFactory create(Provider<ShoppingListDataSource> repository) {
		return new SaveShoppingListUseCaseFactory(repository);
	}

	public static SaveShoppingListUseCase newInstance(ShoppingListDataSource repository) {
		return new SaveShoppingListUseCase(repository);
	}

	@Override
	public SaveShoppingListUseCase get() {
		return newInstance(repository.get());
	}
}
