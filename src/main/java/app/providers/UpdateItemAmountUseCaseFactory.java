package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListItemRepository;

import ur.d_2;

/**
 * Factory for UpdateItemAmountUseCase; depends only on the item repository, resolved lazily on
 * each get.
 */
public final class UpdateItemAmountUseCaseFactory implements d_2<UpdateItemAmountUseCase> {
	private final a_2<ShoppingListItemRepository> itemRepository;

	public UpdateItemAmountUseCaseFactory(a_2<ShoppingListItemRepository> itemRepository) {
		this.itemRepository = itemRepository;
	}

	public static UpdateItemAmountUseCaseFactory create(a_2<ShoppingListItemRepository> itemRepository) {
		return new UpdateItemAmountUseCaseFactory(itemRepository);
	}

	public static UpdateItemAmountUseCase newInstance(ShoppingListItemRepository itemRepository) {
		return new UpdateItemAmountUseCase(itemRepository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public UpdateItemAmountUseCase get() {
		return newInstance(itemRepository.get());
	}
}
