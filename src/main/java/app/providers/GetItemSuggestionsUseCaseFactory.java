/*
 * Supplies GetItemSuggestionsUseCase instances, whose single dependency is a
 * ShoppingListDataSource resolved in get() and passed to newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListDataSource;

import dagger.internal.Factory;

public final class GetItemSuggestionsUseCaseFactory implements Factory<GetItemSuggestionsUseCase> {
	private final Provider<ShoppingListDataSource> repository;

	public GetItemSuggestionsUseCaseFactory(Provider<ShoppingListDataSource> repository) {
		// Stores the provider without calling it, so creating the factory has no side effects on
		// the data source.
		this.repository = repository;
	}

	public static GetItemSuggestionsUseCaseFactory create(
			Provider<ShoppingListDataSource> repository) {
		return new GetItemSuggestionsUseCaseFactory(repository);
	}

	public static GetItemSuggestionsUseCase newInstance(ShoppingListDataSource repository) {
		return new GetItemSuggestionsUseCase(repository);
	}

	@Override
	public GetItemSuggestionsUseCase get() {
		return newInstance(repository.get());
	}
}
