/*
 * Dagger members injector that assigns the stored HomeViewModel Provider, unresolved, to
 * HomeFragment's homeViewModelProvider field, so the fragment obtains the view model itself.
 */
package app.newsfeed4;

import dagger.MembersInjector;
import javax.inject.Provider;
import ro.quarevio.store.home.HomeFragment;

public final class HomeFragmentMembersInjector implements MembersInjector<HomeFragment> {
   private final Provider<HomeViewModel> homeViewModelProvider;

   public HomeFragmentMembersInjector(Provider<HomeViewModel> homeViewModelProvider) {
      this.homeViewModelProvider = homeViewModelProvider;
   }

   @Override
   public void injectMembers(HomeFragment instance) {
      injectRouter(instance, homeViewModelProvider);
   }

   /**
    * Static, so generated code can inject without an injector instance. The field must be public
    * because HomeFragment lives in another package.
    */
   public static void injectRouter(HomeFragment fragment, Provider<HomeViewModel> homeViewModelProvider) {
      fragment.homeViewModelProvider = homeViewModelProvider;
   }
}
