/*
 * Supplies ClearShoppingListsUseCase instances, whose only dependency is a ShoppingListDataSource
 * that get() fetches and passes through newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class ClearShoppingListsUseCaseFactory implements Factory<ClearShoppingListsUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public ClearShoppingListsUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ClearShoppingListsUseCaseFactory create(
			Provider<ShoppingListDataSource> repository) {
		return new ClearShoppingListsUseCaseFactory(repository);
	}

	public static ClearShoppingListsUseCase newInstance(ShoppingListDataSource repository) {
		return new ClearShoppingListsUseCase(repository);
	}

	@Override
	public ClearShoppingListsUseCase get() {
		// Returns a fresh use case on every call; any sharing of the data source comes from how
		// its provider is bound.
		return newInstance(repository.get());
	}
}
