/*
 * Dagger factory that builds a new StoresWebService on each get() from six dependencies. The
 * constructor only stores the six providers, so nothing is resolved until get(), which calls each
 * provider once and passes the results to newInstance. create is a static wrapper around the
 * constructor.
 */
package app.injection.stores;

import android.content.Context;

import app.core2.UserPropertiesStore;

import com.google.gson.Gson;
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.stores.data.web.StoresWebService;

import dagger.internal.Factory;

import feature.access.FeatureAccess;

import network2.ApiClient;

public final class StoresWebServiceFactory implements Factory<StoresWebService> {

  private final hs.a_2<UserPropertiesStore> serviceProvider;

  private final hs.a_2<Context> contextProvider;

  /**
   * Supplies the ApiClient passed third to StoresWebService; storageProvider supplies the
   * FeatureAccess passed fourth.
   */
  private final hs.a_2<ApiClient> prefsProvider;

  private final hs.a_2<FeatureAccess> storageProvider;

  private final hs.a_2<Gson> gsonProvider;

  private final hs.a_2<RemoteLogInterceptorBuilder> interceptorProvider;

  public StoresWebServiceFactory(
      final hs.a_2<UserPropertiesStore> serviceProvider,
      final hs.a_2<Context> contextProvider,
      final hs.a_2<ApiClient> prefsProvider,
      final hs.a_2<FeatureAccess> storageProvider,
      final hs.a_2<Gson> gsonProvider,
      final hs.a_2<RemoteLogInterceptorBuilder> interceptorProvider) {
    this.serviceProvider = serviceProvider;
    this.contextProvider = contextProvider;
    this.prefsProvider = prefsProvider;
    this.storageProvider = storageProvider;
    this.gsonProvider = gsonProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public StoresWebService get() {
    // Java evaluates arguments left to right, so the providers are called in field order, starting
    // with serviceProvider. Any scoping or caching lives in the providers, not here.
    return newInstance(
        serviceProvider.get(),
        contextProvider.get(),
        prefsProvider.get(),
        storageProvider.get(),
        gsonProvider.get(),
        interceptorProvider.get());
  }

  public static StoresWebServiceFactory create(
      final hs.a_2<UserPropertiesStore> serviceProvider,
      final hs.a_2<Context> contextProvider,
      final hs.a_2<ApiClient> prefsProvider,
      final hs.a_2<FeatureAccess> storageProvider,
      final hs.a_2<Gson> gsonProvider,
      final hs.a_2<RemoteLogInterceptorBuilder> interceptorProvider) {
    return new StoresWebServiceFactory(
        serviceProvider, contextProvider, prefsProvider, storageProvider, gsonProvider, interceptorProvider);
  }

  public static StoresWebService newInstance(
      final UserPropertiesStore service,
      final Context context,
      final ApiClient prefs,
      final FeatureAccess storage,
      final Gson gson,
      final RemoteLogInterceptorBuilder interceptor) {
    // Arguments go positionally to the StoresWebService constructor, so keep this order in step
    // with it when either signature changes.
    return new StoresWebService(service, context, prefs, storage, gson, interceptor);
  }
}
