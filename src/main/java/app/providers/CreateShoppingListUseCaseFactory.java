package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for CreateShoppingListUseCase; the data source provider is resolved lazily on each get.
 */
public final class CreateShoppingListUseCaseFactory implements d_2<CreateShoppingListUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public CreateShoppingListUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static CreateShoppingListUseCaseFactory create(a_2<ShoppingListDataSource> repository) {
		return new CreateShoppingListUseCaseFactory(repository);
	}

	public static CreateShoppingListUseCase newInstance(ShoppingListDataSource repository) {
		return new CreateShoppingListUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public CreateShoppingListUseCase get() {
		return newInstance(repository.get());
	}
}
