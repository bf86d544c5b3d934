package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListItemRepository;

import ur.d_2;

/**
 * Factory for UpdateItemUseCase; depends only on the item repository, resolved lazily on each get.
 */
public final class UpdateItemUseCaseFactory implements d_2<UpdateItemUseCase> {
	private final a_2<ShoppingListItemRepository> itemRepository;

	public UpdateItemUseCaseFactory(a_2<ShoppingListItemRepository> itemRepository) {
		this.itemRepository = itemRepository;
	}

	public static UpdateItemUseCaseFactory create(a_2<ShoppingListItemRepository> itemRepository) {
		return new UpdateItemUseCaseFactory(itemRepository);
	}

	public static UpdateItemUseCase newInstance(ShoppingListItemRepository itemRepository) {
		return new UpdateItemUseCase(itemRepository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public UpdateItemUseCase get() {
		return newInstance(itemRepository.get());
	}
}
