package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for ObserveMembersUseCase; the data source provider is resolved lazily on each get.
 */
public final class ObserveMembersUseCaseFactory implements d_2<ObserveMembersUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public ObserveMembersUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static ObserveMembersUseCaseFactory create(a_2<ShoppingListDataSource> repository) {
		return new ObserveMembersUseCaseFactory(repository);
	}

	public static ObserveMembersUseCase newInstance(ShoppingListDataSource repository) {
		return new ObserveMembersUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached here.
	 */
	@Override
	public ObserveMembersUseCase get() {
		return newInstance(repository.get());
	}
}
