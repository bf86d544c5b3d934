package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for ObserveShoppingListsUseCase; the data source provider is resolved lazily on each
 * get.
 */
public final class ObserveShoppingListsUseCaseFactory implements d_2<ObserveShoppingListsUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public ObserveShoppingListsUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ObserveShoppingListsUseCaseFactory create(a_2<ShoppingListDataSource> repository) {
		return new ObserveShoppingListsUseCaseFactory(repository);
	}

	public static ObserveShoppingListsUseCase newInstance(ShoppingListDataSource repository) {
		return new ObserveShoppingListsUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public ObserveShoppingListsUseCase get() {
		return newInstance(repository.get());
	}
}
