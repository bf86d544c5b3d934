package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListItemRepository;

import ur.d_2;

/**
 * Factory for DeleteItemUseCase; depends only on the item repository, resolved lazily on each get.
 */
public final class DeleteItemUseCaseFactory implements d_2<DeleteItemUseCase> {
	private final a_2<ShoppingListItemRepository> itemRepository;

	public DeleteItemUseCaseFactory(a_2<ShoppingListItemRepository> itemRepository) {
		this.itemRepository = itemRepository;
	}

	public static DeleteItemUseCaseFactory create(a_2<ShoppingListItemRepository> itemRepository) {
		return new DeleteItemUseCaseFactory(itemRepository);
	}

	public static DeleteItemUseCase newInstance(ShoppingListItemRepository itemRepository) {
		return new DeleteItemUseCase(itemRepository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public DeleteItemUseCase get() {
		return newInstance(itemRepository.get());
	}
}
