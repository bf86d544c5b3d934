package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for LeaveOrDeleteShoppingListUseCase; the data source provider is resolved lazily on
 * each get.
 */
public final class LeaveOrDeleteShoppingListUseCaseFactory implements d_2<LeaveOrDeleteShoppingListUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public LeaveOrDeleteShoppingListUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static LeaveOrDeleteShoppingListUseCaseFactory create(a_2<ShoppingListDataSource> repository) {
		return new LeaveOrDeleteShoppingListUseCaseFactory(repository);
	}

	public static LeaveOrDeleteShoppingListUseCase newInstance(
			ShoppingListDataSource repository) {
		return new LeaveOrDeleteShoppingListUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public LeaveOrDeleteShoppingListUseCase get() {
		return newInstance(repository.get());
	}
}
