/*
 * Supplies UndoLastActionUseCase instances, whose only dependency is a ShoppingListItemCache that
 * get() resolves and passes through newInstance.
 */
package app.providers;

import javax.inject.Provider;

import shoppinglist.data.ShoppingListItemCache;

import dagger.internal.Factory;

public final class UndoLastActionUseCaseFactory implements Factory<UndoLastActionUseCase> {
	private final Provider<ShoppingListItemCache> undoRepository;

	public UndoLastActionUseCaseFactory(Provider<ShoppingListItemCache> undoRepository) {
		this.undoRepository = undoRepository;
	}

	public static UndoLastActionUseCaseFactory create(
			Provider<ShoppingListItemCache> undoRepository) {
		return new UndoLastActionUseCaseFactory(undoRepository);
	}

	public static UndoLastActionUseCase newInstance(ShoppingListItemCache undoRepository) {
		return new UndoLastActionUseCase(undoRepository);
	}

	@Override
	public UndoLastActionUseCase get() {
		// Returns a new use case per call. Whether it sees the same cache as the add and remove
		// use cases depends on how the cache provider is bound.
		return newInstance(undoRepository.get());
	}
}
