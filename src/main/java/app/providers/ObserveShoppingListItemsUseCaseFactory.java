package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListItemCache;

import shoppinglist.data.ShoppingListItemRepository;

import ur.d_2;

/**
 * Factory for ObserveShoppingListItemsUseCase, which needs both the item repository and the item
 * cache held in the undoRepository field.
 */
public final class ObserveShoppingListItemsUseCaseFactory implements d_2<ObserveShoppingListItemsUseCase> {
	private final a_2<ShoppingListItemRepository> itemRepository;

	private final a_2<ShoppingListItemCache> undoRepository;

	public ObserveShoppingListItemsUseCaseFactory(a_2<ShoppingListItemRepository> itemRepository,
			a_2<ShoppingListItemCache> undoRepository) {
		this.itemRepository = itemRepository;
		this.undoRepository = undoRepository;
	}

	public static ObserveShoppingListItemsUseCaseFactory create(
			a_2<ShoppingListItemRepository> itemRepository,
			a_2<ShoppingListItemCache> undoRepository) {
		return new ObserveShoppingListItemsUseCaseFactory(itemRepository, undoRepository);
	}

	/**
	 * Argument order matters: item repository first, then cache, matching the use case
	 * constructor.
	 */
	public static ObserveShoppingListItemsUseCase newInstance(
			ShoppingListItemRepository itemRepository, ShoppingListItemCache undoRepository) {
		return new ObserveShoppingListItemsUseCase(itemRepository, undoRepository);
	}

	/**
	 * Both providers are resolved per call, so each use case gets whatever instances those
	 * providers hand out.
	 */
	@Override
	public ObserveShoppingListItemsUseCase get() {
		return newInstance(itemRepository.get(), undoRepository.get());
	}
}
