package app.bonus.di;

import com.ixtafen.bonus.data.web.BonusWebService;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory that builds a new BonusRepositoryImpl (the bonus repository) on every get, pulling the web service from its
 * provider each time.
 */
public final class BonusServiceFactory implements Factory<BonusRepositoryImpl> {
   private final Provider<BonusWebService> wealthProvider;

   public BonusServiceFactory(Provider<BonusWebService> webServiceProvider) {
      this.wealthProvider = webServiceProvider;
   }

   public static BonusServiceFactory create(Provider<BonusWebService> webServiceProvider) {
      return new BonusServiceFactory(webServiceProvider);
   }

   /**
    * Static entry used by generated components to build the service without a factory instance.
    */
   public static BonusRepositoryImpl provideBonus(BonusWebService webService) {
      return new BonusRepositoryImpl(webService);
   }

   @Override
   public BonusRepositoryImpl get() {
      return provideBonus(this.wealthProvider.get());
   }
}
