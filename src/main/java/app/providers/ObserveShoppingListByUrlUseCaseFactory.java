package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for ObserveShoppingListByUrlUseCase; the data source provider is resolved lazily on each
 * get.
 */
public final class ObserveShoppingListByUrlUseCaseFactory implements d_2<ObserveShoppingListByUrlUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public ObserveShoppingListByUrlUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ObserveShoppingListByUrlUseCaseFactory create(
			a_2<ShoppingListDataSource> repository) {
		return new ObserveShoppingListByUrlUseCaseFactory(repository);
	}

	public static ObserveShoppingListByUrlUseCase newInstance(
			ShoppingListDataSource repository) {
		return new ObserveShoppingListByUrlUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public ObserveShoppingListByUrlUseCase get() {
		return newInstance(repository.get());
	}
}
