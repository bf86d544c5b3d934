package app.providers;

import hs.a_2;

import shoppinglist.data.ShoppingListItemCache;

import ur.d_2;

/**
 * Factory for UndoLastActionUseCase; depends only on the item cache, resolved lazily on each get.
 */
public final class UndoLastActionUseCaseFactory implements d_2<UndoLastActionUseCase> {
	private final a_2<ShoppingListItemCache> undoRepository;

	public UndoLastActionUseCaseFactory(a_2<ShoppingListItemCache> undoRepository) {
		this.undoRepository = undoRepository;
	}

	public static UndoLastActionUseCaseFactory create(
			a_2<ShoppingListItemCache> undoRepository) {
		return new UndoLastActionUseCaseFactory(undoRepository);
	}

	public static UndoLastActionUseCase newInstance(ShoppingListItemCache undoRepository) {
		return new UndoLastActionUseCase(undoRepository);
	}

	/**
	 * Every call builds a new use case; nothing is cached in this factory.
	 */
	@Override
	public UndoLastActionUseCase get() {
		return newInstance(undoRepository.get());
	}
}
