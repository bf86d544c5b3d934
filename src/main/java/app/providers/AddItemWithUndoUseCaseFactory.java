package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListItemCache;

import shoppinglist.data.ShoppingListItemRepository;

import ur.d_2;

/**
 * Factory for AddItemWithUndoUseCase, which needs the item repository plus the item cache stored
 * in the undoRepository field.
 */
public final class AddItemWithUndoUseCaseFactory implements d_2<AddItemWithUndoUseCase> {
	private final a_2<ShoppingListItemRepository> itemRepository;

	private final a_2<ShoppingListItemCache> undoRepository;

	public AddItemWithUndoUseCaseFactory(a_2<ShoppingListItemRepository> itemRepository,
			a_2<ShoppingListItemCache> undoRepository) {
		this.itemRepository = itemRepository;
		this.undoRepository = undoRepository;
	}

	public static AddItemWithUndoUseCaseFactory create(
			a_2<ShoppingListItemRepository> itemRepository,
			a_2<ShoppingListItemCache> undoRepository) {
		return new AddItemWithUndoUseCaseFactory(itemRepository, undoRepository);
	}

	/**
	 * Argument order matters: item repository first, then cache, matching the use case
	 * constructor.
	 */
	public static AddItemWithUndoUseCase newInstance(
			ShoppingListItemRepository itemRepository, ShoppingListItemCache undoRepository) {
		return new AddItemWithUndoUseCase(itemRepository, undoRepository);
	}

	/**
	 * Both providers are resolved per call, so each use case gets whatever instances those
	 * providers hand out.
	 */
	@Override
	public AddItemWithUndoUseCase get() {
		return newInstance(itemRepository.get(), undoRepository.get());
	}
}
