/*
 * Supplies UpdateItemUseCase instances by resolving the stored ShoppingListItemRepository provider
 * in get() and handing it to newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListItemRepository;

import dagger.internal.Factory;

public final class UpdateItemUseCaseFactory implements Factory<UpdateItemUseCase> {
	private final Provider<ShoppingListItemRepository> itemRepository;

	public UpdateItemUseCaseFactory(Provider<ShoppingListItemRepository> itemRepository) {
		// Only stores the provider; a null one fails with a NullPointerException in get(), not
		// here.
		this.itemRepository = itemRepository;
	}

	public static UpdateItemUseCaseFactory create(Provider<ShoppingListItemRepository> itemRepository) {
		return new UpdateItemUseCaseFactory(itemRepository);
	}

	public static UpdateItemUseCase newInstance(ShoppingListItemRepository itemRepository) {
		return new UpdateItemUseCase(itemRepository);
	}

	@Override
	public UpdateItemUseCase get() {
		return newInstance(itemRepository.get());
	}
}
