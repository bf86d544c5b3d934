/*
 * Supplies ObserveShoppingListByUrlUseCase instances. get() resolves the stored
 * ShoppingListDataSource provider and passes the result through newInstance to the use-case
 * constructor.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class ObserveShoppingListByUrlUseCaseFactory implements Factory<ObserveShoppingListByUrlUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public ObserveShoppingListByUrlUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ObserveShoppingListByUrlUseCaseFactory create(
			Provider<ShoppingListDataSource> repository) {
		return new ObserveShoppingListByUrlUseCaseFactory(repository);
	}

	public static ObserveShoppingListByUrlUseCase newInstance(
			ShoppingListDataSource repository) {
		return new ObserveShoppingListByUrlUseCase(repository);
	}

	@Override
	public ObserveShoppingListByUrlUseCase get() {
		// A new use case comes back on every call; whether two of them share a data source depends
		// only on how the provider is bound.
		return newInstance(repository.get());
	}
}
