package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for ObserveItemsUseCase; the data source provider is resolved lazily on each get.
 */
public final class ObserveItemsUseCaseFactory implements d_2<ObserveItemsUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public ObserveItemsUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ObserveItemsUseCaseFactory create(a_2<ShoppingListDataSource> repository) {
		return new ObserveItemsUseCaseFactory(repository);
	}

	public static ObserveItemsUseCase newInstance(ShoppingListDataSource repository) {
		return new ObserveItemsUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached here.
	 */
	@Override
	public ObserveItemsUseCase get() {
		return newInstance(repository.get());
	}
}
