package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListItemRepository;

import ur.d_2;

/**
 * Factory for LoadItemsUseCase; depends only on the item repository, resolved lazily on each get.
 */
public final class LoadItemsUseCaseFactory implements d_2<LoadItemsUseCase> {
	private final a_2<ShoppingListItemRepository> itemRepository;

	public LoadItemsUseCaseFactory(a_2<ShoppingListItemRepository> itemRepository) {
		this.itemRepository = itemRepository;
	}

	public static LoadItemsUseCaseFactory create(
			a_2<ShoppingListItemRepository> itemRepository) {
		return new LoadItemsUseCaseFactory(itemRepository);
	}

	public static LoadItemsUseCase newInstance(ShoppingListItemRepository itemRepository) {
		return new LoadItemsUseCase(itemRepository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public LoadItemsUseCase get() {
		return newInstance(itemRepository.get());
	}
}
