package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListItemRepository;

import ur.d_2;

/**
 * Factory for ClearItemsUseCase; depends only on the item repository, resolved lazily on each get.
 */
public final class ClearItemsUseCaseFactory implements d_2<ClearItemsUseCase> {
	private final a_2<ShoppingListItemRepository> itemRepository;

	public ClearItemsUseCaseFactory(a_2<ShoppingListItemRepository> itemRepository) {
		this.itemRepository = itemRepository;
	}

	public static ClearItemsUseCaseFactory create(
			a_2<ShoppingListItemRepository> itemRepository) {
		return new ClearItemsUseCaseFactory(itemRepository);
	}

	public static ClearItemsUseCase newInstance(ShoppingListItemRepository itemRepository) {
		return new ClearItemsUseCase(itemRepository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public ClearItemsUseCase get() {
		return newInstance(itemRepository.get());
	}
}
