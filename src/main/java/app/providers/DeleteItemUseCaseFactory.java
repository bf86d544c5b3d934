/*
 * Supplies DeleteItemUseCase instances, built in get() from a freshly resolved
 * ShoppingListItemRepository provider through newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListItemRepository;

import dagger.internal.Factory;

public final class DeleteItemUseCaseFactory implements Factory<DeleteItemUseCase> {
	private final Provider<ShoppingListItemRepository> itemRepository;

	public DeleteItemUseCaseFactory(Provider<ShoppingListItemRepository> itemRepository) {
		this.itemRepository = itemRepository;
	}

	public static DeleteItemUseCaseFactory create(Provider<ShoppingListItemRepository> itemRepository) {
		return new DeleteItemUseCaseFactory(itemRepository);
	}

	/**
	 * Can be called without any provider, for example with a repository that is already built; it
	 * returns a new use case each time.
	 */
	public static DeleteItemUseCase newInstance(ShoppingListItemRepository itemRepository) {
		return new DeleteItemUseCase(itemRepository);
	}

	@Override
	public DeleteItemUseCase get() {
		return newInstance(itemRepository.get());
	}
}
