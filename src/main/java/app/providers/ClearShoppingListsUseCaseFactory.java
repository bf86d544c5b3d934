package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for ClearShoppingListsUseCase; the data source provider is resolved lazily on each get.
 */
public final class ClearShoppingListsUseCaseFactory implements d_2<ClearShoppingListsUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public ClearShoppingListsUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ClearShoppingListsUseCaseFactory create(
			a_2<ShoppingListDataSource> repository) {
		return new ClearShoppingListsUseCaseFactory(repository);
	}

	public static ClearShoppingListsUseCase newInstance(ShoppingListDataSource repository) {
		return new ClearShoppingListsUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public ClearShoppingListsUseCase get() {
		return newInstance(repository.get());
	}
}
