/*
 * Supplies ResetShoppingListUseCase instances, which need both a ShoppingListDataSource and a
 * ShoppingListItemRepository. get() resolves the two providers in that order and passes them
 * through newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import shoppinglist.data.ShoppingListItemRepository;

import dagger.internal.Factory;

public final class ResetShoppingListUseCaseFactory implements Factory<ResetShoppingListUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	private final Provider<ShoppingListItemRepository> itemRepository;

	public ResetShoppingListUseCaseFactory(Provider<ShoppingListDataSource> repository,
			Provider<ShoppingListItemRepository> itemRepository) {
		this.repository = repository;
		this.itemRepository = itemRepository;
	}

	public static ResetShoppingListUseCaseFactory create(Provider<ShoppingListDataSource> repository,
			Provider<ShoppingListItemRepository> itemRepository) {
		return new ResetShoppingListUseCaseFactory(repository, itemRepository);
	}

	/**
	 * Argument order is data source first, then item repository, the same as in the constructor
	 * and in get().
	 */
	public static ResetShoppingListUseCase newInstance(ShoppingListDataSource repository,
			ShoppingListItemRepository itemRepository) {
		return new ResetShoppingListUseCase(repository, itemRepository);
	}

	@Override
	public ResetShoppingListUseCase get() {
		// Calls each provider once per invocation and returns a new use case; nothing is cached
		// between calls.
		return newInstance(repository.get(), itemRepository.get());
	}
}
