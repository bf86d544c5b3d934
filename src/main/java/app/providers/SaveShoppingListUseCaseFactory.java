package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for SaveShoppingListUseCase; stores the data source provider and resolves it lazily on
 * each get.
 */
public final class SaveShoppingListUseCaseFactory implements d_2<SaveShoppingListUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public SaveShoppingListUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static SaveShoppingListUseCaseFactory create(a_2<ShoppingListDataSource> repository) {
		return new SaveShoppingListUseCaseFactory(repository);
	}

	public static SaveShoppingListUseCase newInstance(ShoppingListDataSource repository) {
		return new SaveShoppingListUseCase(repository);
	}

	/**
	 * Every call creates a new use case instance; no caching happens here.
	 */
	@Override
	public SaveShoppingListUseCase get() {
		return newInstance(repository.get());
	}
}
