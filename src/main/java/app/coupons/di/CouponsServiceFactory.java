/*
 * Dagger factory for the coupons repository. It keeps providers for the web service, the remote
 * logger and the dispatcher provider. Each get pulls one value from every provider and passes them
 * to provideCoupons, which builds a new CouponsRepositoryImpl, so nothing is cached between calls.
 */
package app.coupons.di;

import com.ixtafen.core.logging.RemoteLogger;
import com.ixtafen.coupons.data.web.CouponsWebService;

import app.dispatch.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Dagger factory for CouponsRepositoryImpl; each get resolves all three providers again and builds a new
 * service.
 */
public final class CouponsServiceFactory implements Factory<CouponsRepositoryImpl> {
   private final Provider<DispatcherProvider> configProvider;
   private final Provider<RemoteLogger> loggerProvider;
   private final Provider<CouponsWebService> serviceProvider;

   /**
    * Arguments arrive as service, logger, dispatcher, and provideCoupons and the repository
    * constructor take them in that same order. The field declarations list them in a different
    * order.
    */
   public CouponsServiceFactory(Provider<CouponsWebService> serviceProvider, Provider<RemoteLogger> loggerProvider, Provider<DispatcherProvider> configProvider) {
      this.serviceProvider = serviceProvider;
      this.loggerProvider = loggerProvider;
      this.configProvider = configProvider;
   }

   public static CouponsServiceFactory create(Provider<CouponsWebService> serviceProvider, Provider<RemoteLogger> loggerProvider, Provider<DispatcherProvider> configProvider) {
      return new CouponsServiceFactory(serviceProvider, loggerProvider, configProvider);
   }

   public static CouponsRepositoryImpl provideCoupons(CouponsWebService service, RemoteLogger logger, DispatcherProvider dispatcherProvider) {
      return new CouponsRepositoryImpl(service, logger, dispatcherProvider);
   }

   @Override
   public CouponsRepositoryImpl get() {
      return provideCoupons(this.serviceProvider.get(), this.loggerProvider.get(), this.configProvider.get());
   }
}
