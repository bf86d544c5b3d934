package app.bonus.inject;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class BaseActivityMembersInjector implements MembersInjector<IllustrationDialog> {
   private final Provider<CardViewModel> providerProvider;

   public BaseActivityMembersInjector(Provider<CardViewModel> providerProvider) {
      this.providerProvider = providerProvider;
   }

   @Override
   public void injectMembers(IllustrationDialog instance) {
      injectProvider(instance, providerProvider);
   }

   public static MembersInjector<IllustrationDialog> create(Provider<CardViewModel> providerProvider) {
      return new BaseActivityMembersInjector(providerProvider);
   }

   /**
    * Stores the provider rather than a view model, so each get on it can yield a new
    * CardViewModel.
    */
   public static void injectProvider(IllustrationDialog activity, Provider<CardViewModel> provider) {
      activity.viewModelProvider = provider;
   }
}
