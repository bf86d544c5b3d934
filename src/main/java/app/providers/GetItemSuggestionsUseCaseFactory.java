package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListDataSource;

import ur.d_2;

/**
 * Factory for GetItemSuggestionsUseCase; the data source provider is resolved lazily on each get.
 */
public final class GetItemSuggestionsUseCaseFactory implements d_2<GetItemSuggestionsUseCase> {
	private final a_2<ShoppingListDataSource> repository;

	public GetItemSuggestionsUseCaseFactory(a_2<ShoppingListDataSource> repository) {
		this.repository = repository;
	}

	public static GetItemSuggestionsUseCaseFactory create(
			a_2<ShoppingListDataSource> repository) {
		return new GetItemSuggestionsUseCaseFactory(repository);
	}

	public static GetItemSuggestionsUseCase newInstance(ShoppingListDataSource repository) {
		return new GetItemSuggestionsUseCase(repository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public GetItemSuggestionsUseCase get() {
		return newInstance(repository.get());
	}
}
