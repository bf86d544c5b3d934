package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for SearchItemsUseCase; the data source provider is resolved lazily on each get.
 */
public final class SearchItemsUseCaseFactory implements d_2<SearchItemsUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public SearchItemsUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static SearchItemsUseCaseFactory create(a_2<ShoppingListDataSource> repository) {
		return new SearchItemsUseCaseFactory(repository);
	}

	public static SearchItemsUseCase newInstance(ShoppingListDataSource repository) {
		return new SearchItemsUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached here.
	 */
	@Override
	public SearchItemsUseCase get() {
		return newInstance(repository.get());
	}
}
