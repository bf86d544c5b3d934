package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for ObserveLabelsUseCase; the data source provider is resolved lazily on each get.
 */
public final class ObserveLabelsUseCaseFactory implements d_2<ObserveLabelsUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public ObserveLabelsUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ObserveLabelsUseCaseFactory create(a_2<ShoppingListDataSource> repository) {
		return new ObserveLabelsUseCaseFactory(repository);
	}

	public static ObserveLabelsUseCase newInstance(ShoppingListDataSource repository) {
		return new ObserveLabelsUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached here.
	 */
	@Override
	public ObserveLabelsUseCase get() {
		return newInstance(repository.get());
	}
}
