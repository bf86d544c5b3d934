/*
 * Supplies GetShoppingListNameUseCase instances by resolving the stored ShoppingListDataSource
 * provider in get() and passing it to newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class GetShoppingListNameUseCaseFactory implements Factory<GetShoppingListNameUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public GetShoppingListNameUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static GetShoppingListNameUseCaseFactory create(
			Provider<ShoppingListDataSource> repository) {
		return new GetShoppingListNameUseCaseFactory(repository);
	}

	public static GetShoppingListNameUseCase newInstance(ShoppingListDataSource repository) {
		return new GetShoppingListNameUseCase(repository);
	}

	@Override
	public GetShoppingListNameUseCase get() {
		// Returns a separate use case on every call; whether they share one data source depends on
		// the provider's binding.
		return newInstance(repository.get());
	}
}
