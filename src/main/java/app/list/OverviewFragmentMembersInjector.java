/*
 * Copies the given value into the fragment's viewModelProvider field. It assigns the field
 * directly, so that field must be reachable from this package.
 */
package app.list;

import com.ixtafen.shoppinglist.overview.ShoppingListsOverviewFragment;

public final class OverviewFragmentMembersInjector
    implements rr.a_2<ShoppingListsOverviewFragment> {
  public static void injectPresenter(ShoppingListsOverviewFragment instance,
      hs.a_2<ShoppingListsViewModel> viewModel) {
    instance.viewModelProvider = viewModel;
  }
}
