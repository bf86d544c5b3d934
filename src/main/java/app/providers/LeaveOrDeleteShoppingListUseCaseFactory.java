/*
 * Supplies LeaveOrDeleteShoppingListUseCase instances. get() resolves a ShoppingListDataSource
 * provider and passes the result through newInstance to the use-case constructor.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class LeaveOrDeleteShoppingListUseCaseFactory implements Factory<LeaveOrDeleteShoppingListUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public LeaveOrDeleteShoppingListUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static LeaveOrDeleteShoppingListUseCaseFactory create(Provider<ShoppingListDataSource> repository) {
		return new LeaveOrDeleteShoppingListUseCaseFactory(repository);
	}

	/**
	 * Needs no provider, so it can build the use case from a data source that is already in hand;
	 * each call yields a new instance.
	 */
	public static LeaveOrDeleteShoppingListUseCase newInstance(
			ShoppingListDataSource repository) {
		return new LeaveOrDeleteShoppingListUseCase(repository);
	}

	@Override
	public LeaveOrDeleteShoppingListUseCase get() {
		return newInstance(repository.get());
	}
}
