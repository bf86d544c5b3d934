/*
 * Supplies LoadItemsUseCase instances by resolving a ShoppingListItemRepository provider in get()
 * and passing it to newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListItemRepository;

import dagger.internal.Factory;

public final class LoadItemsUseCaseFactory implements Factory<LoadItemsUseCase> {
	private final Provider<ShoppingListItemRepository> itemRepository;

	public LoadItemsUseCaseFactory(Provider<ShoppingListItemRepository> itemRepository) {
		// Only stores the provider; a null one would surface as a NullPointerException in get(),
		// not here.
		this.itemRepository = itemRepository;
	}

	public static LoadItemsUseCaseFactory create(
			Provider<ShoppingListItemRepository> itemRepository) {
		return new LoadItemsUseCaseFactory(itemRepository);
	}

	public static LoadItemsUseCase newInstance(ShoppingListItemRepository itemRepository) {
		return new LoadItemsUseCase(itemRepository);
	}

	@Override
	public LoadItemsUseCase get() {
		return newInstance(itemRepository.get());
	}
}
