/*
 * Supplies ObserveShoppingListItemsUseCase instances built from two dependencies: a
 * ShoppingListItemRepository and a ShoppingListItemCache. get() resolves both providers and passes
 * them to newInstance, which can also be called directly with existing objects.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListItemCache;

import shoppinglist.data.ShoppingListItemRepository;

import dagger.internal.Factory;

public final class ObserveShoppingListItemsUseCaseFactory implements Factory<ObserveShoppingListItemsUseCase> {
	private final Provider<ShoppingListItemRepository> itemRepository;

	private final Provider<ShoppingListItemCache> undoRepository;

	/**
	 * Stores both providers unchecked and uncalled; nothing is resolved until get().
	 */
	public ObserveShoppingListItemsUseCaseFactory(Provider<ShoppingListItemRepository> itemRepository,
			Provider<ShoppingListItemCache> undoRepository) {
		this.itemRepository = itemRepository;
		this.undoRepository = undoRepository;
	}

	public static ObserveShoppingListItemsUseCaseFactory create(
			Provider<ShoppingListItemRepository> itemRepository,
			Provider<ShoppingListItemCache> undoRepository) {
		return new ObserveShoppingListItemsUseCaseFactory(itemRepository, undoRepository);
	}

	public static ObserveShoppingListItemsUseCase newInstance(
			ShoppingListItemRepository itemRepository, ShoppingListItemCache undoRepository) {
		return new ObserveShoppingListItemsUseCase(itemRepository, undoRepository);
	}

	@Override
	public ObserveShoppingListItemsUseCase get() {
		// Resolves the repository before the cache, in constructor order, and builds a new use
		// case per call. Whether the cache is shared with other use cases that take one, such as
		// the undo ones, depends on how its provider is bound.
		return newInstance(itemRepository.get(), undoRepository.get());
	}
}
