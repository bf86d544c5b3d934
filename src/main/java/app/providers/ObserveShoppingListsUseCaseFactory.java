/*
 * Supplies ObserveShoppingListsUseCase instances by resolving a ShoppingListDataSource provider in
 * get() and passing it through newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class ObserveShoppingListsUseCaseFactory implements Factory<ObserveShoppingListsUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public ObserveShoppingListsUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ObserveShoppingListsUseCaseFactory create(Provider<ShoppingListDataSource> repository) {
		return new ObserveShoppingListsUseCaseFactory(repository);
	}

	public static ObserveShoppingListsUseCase newInstance(ShoppingListDataSource repository) {
		return new ObserveShoppingListsUseCase(repository);
	}

	@Override
	public ObserveShoppingListsUseCase get() {
		// Keeps no instance between calls, so each call constructs a new use case.
		return newInstance(repository.get());
	}
}
