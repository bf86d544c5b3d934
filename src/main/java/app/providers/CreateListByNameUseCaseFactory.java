/*
 * Supplies CreateListByNameUseCase instances by resolving a ShoppingListDataSource provider in
 * get() and passing it to newInstance, which can also be called directly.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class CreateListByNameUseCaseFactory implements Factory<CreateListByNameUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public CreateListByNameUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static CreateListByNameUseCaseFactory create(Provider<ShoppingListDataSource> repository) {
		return new CreateListByNameUseCaseFactory(repository);
	}

	/**
	 * Keeps no state, so repeated calls with the same source still return separate use cases.
	 */
	public static CreateListByNameUseCase newInstance(ShoppingListDataSource repository) {
		return new CreateListByNameUseCase(repository);
	}

	@Override
	public CreateListByNameUseCase get() {
		return newInstance(repository.get());
	}
}
