/*
 * Supplies ObserveMembersUseCase instances, passing a ShoppingListDataSource resolved in get()
 * through newInstance to the constructor.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class ObserveMembersUseCaseFactory implements Factory<ObserveMembersUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public ObserveMembersUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ObserveMembersUseCaseFactory create(Provider<ShoppingListDataSource> repository) {
		return new ObserveMembersUseCaseFactory(repository);
	}

	/**
	 * Can be used directly with an existing data source and returns a new use case on each call.
	 */
	public static ObserveMembersUseCase newInstance(ShoppingListDataSource repository) {
		return new ObserveMembersUseCase(repository);
	}

	@Override
	public ObserveMembersUseCase get() {
		return newInstance(repository.get());
	}
}
