/*
 * Supplies AddItemWithUndoUseCase instances. The factory keeps providers for the item repository
 * and the item cache, and get() resolves both and passes them through newInstance to the use-case
 * constructor. newInstance can also take existing objects directly.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListItemCache;

import shoppinglist.data.ShoppingListItemRepository;

import dagger.internal.Factory;

public final class AddItemWithUndoUseCaseFactory implements Factory<AddItemWithUndoUseCase> {
	private final Provider<ShoppingListItemRepository> itemRepository;

	private final Provider<ShoppingListItemCache> undoRepository;

	public AddItemWithUndoUseCaseFactory(Provider<ShoppingListItemRepository> itemRepository,
			Provider<ShoppingListItemCache> undoRepository) {
		this.itemRepository = itemRepository;
		this.undoRepository = undoRepository;
	}

	public static AddItemWithUndoUseCaseFactory create(
			Provider<ShoppingListItemRepository> itemRepository,
			Provider<ShoppingListItemCache> undoRepository) {
		return new AddItemWithUndoUseCaseFactory(itemRepository, undoRepository);
	}

	public static AddItemWithUndoUseCase newInstance(
			ShoppingListItemRepository itemRepository, ShoppingListItemCache undoRepository) {
		return new AddItemWithUndoUseCase(itemRepository, undoRepository);
	}

	@Override
	public AddItemWithUndoUseCase get() {
		// Resolves the repository before the cache, matching the constructor order, and builds a
		// new use case on each call.
		return newInstance(itemRepository.get(), undoRepository.get());
	}
}
