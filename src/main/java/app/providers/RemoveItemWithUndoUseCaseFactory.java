/*
 * Supplies RemoveItemWithUndoUseCase instances from a ShoppingListItemRepository and a
 * ShoppingListItemCache. get() resolves both providers and passes them through newInstance to the
 * constructor.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListItemCache;

import shoppinglist.data.ShoppingListItemRepository;

import dagger.internal.Factory;

public final class RemoveItemWithUndoUseCaseFactory implements Factory<RemoveItemWithUndoUseCase> {
	private final Provider<ShoppingListItemRepository> itemRepository;

	private final Provider<ShoppingListItemCache> undoRepository;

	public RemoveItemWithUndoUseCaseFactory(Provider<ShoppingListItemRepository> itemRepository,
			Provider<ShoppingListItemCache> undoRepository) {
		this.itemRepository = itemRepository;
		this.undoRepository = undoRepository;
	}

	public static RemoveItemWithUndoUseCaseFactory create(
			Provider<ShoppingListItemRepository> itemRepository,
			Provider<ShoppingListItemCache> undoRepository) {
		// Passes both providers to the constructor in the same order; neither is called here.
		return new RemoveItemWithUndoUseCaseFactory(itemRepository, undoRepository);
	}

	public static RemoveItemWithUndoUseCase newInstance(
			ShoppingListItemRepository itemRepository, ShoppingListItemCache undoRepository) {
		return new RemoveItemWithUndoUseCase(itemRepository, undoRepository);
	}

	@Override
	public RemoveItemWithUndoUseCase get() {
		// Resolves the repository and then the cache, and builds a fresh use case on each call;
		// this class does not decide whether the cache instance is shared.
		return newInstance(itemRepository.get(), undoRepository.get());
	}
}
