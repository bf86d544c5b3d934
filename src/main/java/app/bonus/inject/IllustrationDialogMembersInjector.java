/*
 * Dagger members injector for IllustrationDialog. It keeps a CardViewModel provider and, on
 * injectMembers, puts that provider into the dialog's viewModelProvider field. It injects the
 * provider, not a built view model, so the dialog gets a view model only when it calls get.
 */
package app.bonus.inject;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class IllustrationDialogMembersInjector implements MembersInjector<IllustrationDialog> {
   private final Provider<CardViewModel> providerProvider;

   public IllustrationDialogMembersInjector(Provider<CardViewModel> providerProvider) {
      this.providerProvider = providerProvider;
   }

   @Override
   public void injectMembers(IllustrationDialog instance) {
      injectProvider(instance, providerProvider);
   }

   public static MembersInjector<IllustrationDialog> create(Provider<CardViewModel> providerProvider) {
      return new IllustrationDialogMembersInjector(providerProvider);
   }

   public static void injectProvider(IllustrationDialog dialog, Provider<CardViewModel> provider) {
      dialog.viewModelProvider = provider;
   }
}
