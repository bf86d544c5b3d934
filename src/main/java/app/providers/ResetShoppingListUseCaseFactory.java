package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import shoppinglist.data.ShoppingListItemRepository;

import ur.d_2;

/**
 * Factory for ResetShoppingListUseCase, which needs both the list data source and the item
 * repository.
 */
public final class ResetShoppingListUseCaseFactory implements d_2<ResetShoppingListUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	private final a_2<ShoppingListItemRepository> itemRepository;

	public ResetShoppingListUseCaseFactory(a_2<ShoppingListDataSource> repository,
			a_2<ShoppingListItemRepository> itemRepository) {
		this.repository = repository;
		this.itemRepository = itemRepository;
	}

	public static ResetShoppingListUseCaseFactory create(a_2<ShoppingListDataSource> repository,
			a_2<ShoppingListItemRepository> itemRepository) {
		return new ResetShoppingListUseCaseFactory(repository, itemRepository);
	}

	/**
	 * Argument order matters: data source first, then item repository, matching the use case
	 * constructor.
	 */
	public static ResetShoppingListUseCase newInstance(ShoppingListDataSource repository,
			ShoppingListItemRepository itemRepository) {
		return new ResetShoppingListUseCase(repository, itemRepository);
	}

	/**
	 * Both providers are resolved on each call, yielding a new use case every time.
	 */
	@Override
	public ResetShoppingListUseCase get() {
		return newInstance(repository.get(), itemRepository.get());
	}
}
