package app.bonus.inject;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseActivityMembersInjector implements MembersInjector<BaseActivity> {
   /**
    * Stores the provider rather than a view model, so each get on it can yield a new
    * CardViewModel.
    */
   public static void injectProvider(BaseActivity activity, Provider<CardViewModel> provider) {
      activity.cardViewModelProvider = provider;
   }
}
