/*
 * Makes an AmountEditor from an UpdateItemAmountUseCase. get pulls the use case from its provider
 * and wraps it in a new editor. AmountEditor is the first input ShoppingListViewModelFactory
 * takes.
 */
package shoppinglist.content;

import app.providers.UpdateItemAmountUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShoppingListStoreFactory implements Factory<AmountEditor> {
  private final Provider<UpdateItemAmountUseCase> storeProvider;

  public ShoppingListStoreFactory(Provider<UpdateItemAmountUseCase> storeProvider) {
    this.storeProvider = storeProvider;
  }

  @Override
  public AmountEditor get() {
    return newInstance(storeProvider.get());
  }

  public static ShoppingListStoreFactory create(Provider<UpdateItemAmountUseCase> storeProvider) {
    return new ShoppingListStoreFactory(storeProvider);
  }

  public static AmountEditor newInstance(UpdateItemAmountUseCase store) {
    return new AmountEditor(store);
  }
}
