/*
 * Injects ShoppingListContentFragment by storing the Provider of ShoppingListContentViewModel2 in
 * the fragment's viewModelProvider field. The fragment gets the Provider rather than an instance;
 * ShoppingListViewModelFactory is the class here that builds that view-model type.
 */
package shoppinglist.content;

import com.ixtafen.shoppinglist.content.ShoppingListContentFragment;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShoppingListContentMembersInjector implements MembersInjector<ShoppingListContentFragment> {
  private final Provider<ShoppingListContentViewModel2> viewModelProvider;

  public ShoppingListContentMembersInjector(
      Provider<ShoppingListContentViewModel2> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(ShoppingListContentFragment instance) {
    injectViewModel(instance, viewModelProvider);
  }

  public static void injectViewModel(ShoppingListContentFragment fragment,
      Provider<ShoppingListContentViewModel2> viewModelProvider) {
    fragment.viewModelProvider = viewModelProvider;
  }
}
