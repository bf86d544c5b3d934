/*
 * Supplies CreateShoppingListUseCase instances by resolving a ShoppingListDataSource provider in
 * get() and handing the result to newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class CreateShoppingListUseCaseFactory implements Factory<CreateShoppingListUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public CreateShoppingListUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		// Only stores the provider; no data source is requested until get() runs.
		this.repository = repository;
	}

	public static CreateShoppingListUseCaseFactory create(Provider<ShoppingListDataSource> repository) {
		return new CreateShoppingListUseCaseFactory(repository);
	}

	public static CreateShoppingListUseCase newInstance(ShoppingListDataSource repository) {
		return new CreateShoppingListUseCase(repository);
	}

	@Override
	public CreateShoppingListUseCase get() {
		return newInstance(repository.get());
	}
}
