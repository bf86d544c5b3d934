package app.bonus.inject;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IllustrationDialogMembersInjector implements MembersInjector<IllustrationDialog> {
   /**
    * Stores the provider rather than a view model, so each get on it can yield a new
    * CardViewModel.
    */
   public static void injectProvider(IllustrationDialog activity, Provider<CardViewModel> provider) {
      activity.viewModelProvider = provider;
   }
}
