/*
 * Supplies ClearItemsUseCase instances by resolving the stored ShoppingListItemRepository provider
 * in get() and passing the result to newInstance, which can also be called directly.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListItemRepository;

import dagger.internal.Factory;

public final class ClearItemsUseCaseFactory implements Factory<ClearItemsUseCase> {
	private final Provider<ShoppingListItemRepository> itemRepository;

	/**
	 * Stores the provider without calling it, so creating the factory does not create a
	 * repository.
	 */
	public ClearItemsUseCaseFactory(Provider<ShoppingListItemRepository> itemRepository) {
		this.itemRepository = itemRepository;
	}

	public static ClearItemsUseCaseFactory create(
			Provider<ShoppingListItemRepository> itemRepository) {
		return new ClearItemsUseCaseFactory(itemRepository);
	}

	public static ClearItemsUseCase newInstance(ShoppingListItemRepository itemRepository) {
		return new ClearItemsUseCase(itemRepository);
	}

	@Override
	public ClearItemsUseCase get() {
		return newInstance(itemRepository.get());
	}
}
