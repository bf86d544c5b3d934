/*
 * Supplies ObserveLabelsUseCase instances by resolving a ShoppingListDataSource provider in get()
 * and handing it to newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class ObserveLabelsUseCaseFactory implements Factory<ObserveLabelsUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public ObserveLabelsUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		// Stores the provider without calling it, so no data source is requested while the factory
		// is built.
		this.repository = repository;
	}

	public static ObserveLabelsUseCaseFactory create(Provider<ShoppingListDataSource> repository) {
		return new ObserveLabelsUseCaseFactory(repository);
	}

	public static ObserveLabelsUseCase newInstance(ShoppingListDataSource repository) {
		return new ObserveLabelsUseCase(repository);
	}

	@Override
	public ObserveLabelsUseCase get() {
		return newInstance(repository.get());
	}
}
