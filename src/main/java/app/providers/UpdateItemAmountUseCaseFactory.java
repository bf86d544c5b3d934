/*
 * Supplies UpdateItemAmountUseCase instances by resolving a ShoppingListItemRepository provider in
 * get() and passing it to newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListItemRepository;

import dagger.internal.Factory;

public final class UpdateItemAmountUseCaseFactory implements Factory<UpdateItemAmountUseCase> {
	private final Provider<ShoppingListItemRepository> itemRepository;

	public UpdateItemAmountUseCaseFactory(Provider<ShoppingListItemRepository> itemRepository) {
		this.itemRepository = itemRepository;
	}

	public static UpdateItemAmountUseCaseFactory create(Provider<ShoppingListItemRepository> itemRepository) {
		return new UpdateItemAmountUseCaseFactory(itemRepository);
	}

	/**
	 * Can be called directly with an existing repository and returns a new use case each time,
	 * since the method holds no state.
	 */
	public static UpdateItemAmountUseCase newInstance(ShoppingListItemRepository itemRepository) {
		return new UpdateItemAmountUseCase(itemRepository);
	}

	@Override
	public UpdateItemAmountUseCase get() {
		return newInstance(itemRepository.get());
	}
}
