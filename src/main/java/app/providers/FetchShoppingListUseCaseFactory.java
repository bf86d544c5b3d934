package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for FetchShoppingListUseCase; the data source provider is resolved only when get is
 * called.
 */
public final class FetchShoppingListUseCaseFactory implements d_2<FetchShoppingListUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public FetchShoppingListUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static FetchShoppingListUseCaseFactory create(
			a_2<ShoppingListDataSource> repository) {
		return new FetchShoppingListUseCaseFactory(repository);
	}

	public static FetchShoppingListUseCase newInstance(ShoppingListDataSource repository) {
		return new FetchShoppingListUseCase(repository);
	}

	/**
	 * Every call creates a new use case instance; no caching happens here.
	 */
	@Override
	public FetchShoppingListUseCase get() {
		return newInstance(repository.get());
	}
}
