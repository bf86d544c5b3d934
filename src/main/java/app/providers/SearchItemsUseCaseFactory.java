/*
 * Supplies SearchItemsUseCase instances, built in get() from a resolved ShoppingListDataSource
 * through newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class SearchItemsUseCaseFactory implements Factory<SearchItemsUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public SearchItemsUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static SearchItemsUseCaseFactory create(Provider<ShoppingListDataSource> repository) {
		return new SearchItemsUseCaseFactory(repository);
	}

	public static SearchItemsUseCase newInstance(ShoppingListDataSource repository) {
		return new SearchItemsUseCase(repository);
	}

	@Override
	public SearchItemsUseCase get() {
		// Each call yields a new use case; this class holds no cached one.
		return newInstance(repository.get());
	}
}
