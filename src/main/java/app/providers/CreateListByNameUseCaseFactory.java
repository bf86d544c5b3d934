package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for CreateListByNameUseCase; the data source provider is resolved lazily on each get.
 */
public final class CreateListByNameUseCaseFactory implements d_2<CreateListByNameUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public CreateListByNameUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static CreateListByNameUseCaseFactory create(a_2<ShoppingListDataSource> repository) {
		return new CreateListByNameUseCaseFactory(repository);
	}

	public static CreateListByNameUseCase newInstance(ShoppingListDataSource repository) {
		return new CreateListByNameUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public CreateListByNameUseCase get() {
		return newInstance(repository.get());
	}
}
