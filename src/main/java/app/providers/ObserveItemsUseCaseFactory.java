/*
 * Supplies ObserveItemsUseCase instances, built in get() from a resolved ShoppingListDataSource
 * through newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class ObserveItemsUseCaseFactory implements Factory<ObserveItemsUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public ObserveItemsUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ObserveItemsUseCaseFactory create(Provider<ShoppingListDataSource> repository) {
		return new ObserveItemsUseCaseFactory(repository);
	}

	public static ObserveItemsUseCase newInstance(ShoppingListDataSource repository) {
		return new ObserveItemsUseCase(repository);
	}

	@Override
	public ObserveItemsUseCase get() {
		// Caches nothing, so every call constructs a new use case.
		return newInstance(repository.get());
	}
}
