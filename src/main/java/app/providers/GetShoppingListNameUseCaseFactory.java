package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for GetShoppingListNameUseCase; the data source provider is resolved lazily on each get.
 */
public final class GetShoppingListNameUseCaseFactory implements d_2<GetShoppingListNameUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public GetShoppingListNameUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static GetShoppingListNameUseCaseFactory create(
			a_2<ShoppingListDataSource> repository) {
		return new GetShoppingListNameUseCaseFactory(repository);
	}

	public static GetShoppingListNameUseCase newInstance(ShoppingListDataSource repository) {
		return new GetShoppingListNameUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public GetShoppingListNameUseCase get() {
		return newInstance(repository.get());
	}
}
