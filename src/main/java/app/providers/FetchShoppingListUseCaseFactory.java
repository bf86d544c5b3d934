/*
 * Supplies FetchShoppingListUseCase instances by resolving a ShoppingListDataSource provider in
 * get() and passing it through newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class FetchShoppingListUseCaseFactory implements Factory<FetchShoppingListUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public FetchShoppingListUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static FetchShoppingListUseCaseFactory create(
			Provider<ShoppingListDataSource> repository) {
		return new FetchShoppingListUseCaseFactory(repository);
	}

	public static FetchShoppingListUseCase newInstance(ShoppingListDataSource repository) {
		return new FetchShoppingListUseCase(repository);
	}

	@Override
	public FetchShoppingListUseCase get() {
		// Creates a new use case per call; this class holds no cached instance.
		return newInstance(repository.get());
	}
}
