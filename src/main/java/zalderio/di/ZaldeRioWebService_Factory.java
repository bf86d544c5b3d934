/*
 * Supplies ZaldeRioWebService instances for dependency injection. The constructor or create stores
 * six providers, and each get call asks every provider for a value and passes the values to a new
 * service in constructor order. newInstance builds the service from values the caller already
 * holds.
 */
package zalderio.di;

import android.content.Context;

import com.google.gson.Gson;
import com.ixtafen.bonus.data.coop.web.ZaldeRioWebService;
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;

import app.core2.UserPropertiesStore;
import dagger.internal.Factory;
import feature.access.FeatureAccess;
import javax.inject.Provider;
import network2.ApiClient;

/**
 * A creator of instances of  {@code ZaldeRioWebService}.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public final class ZaldeRioWebService_Factory implements Factory<ZaldeRioWebService> {
  // Holding providers rather than values defers each lookup until get, so every call receives
  // whatever the providers return at that moment.
  private final Provider<Context> contextProvider;
  private final Provider<UserPropertiesStore> sessionProvider;
  private final Provider<ApiClient> userProvider;
  private final Provider<FeatureAccess> cacheProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<RemoteLogInterceptorBuilder> logBuilderProvider;

  public ZaldeRioWebService_Factory(
      Provider<Context> contextProvider,
      Provider<UserPropertiesStore> sessionProvider,
      Provider<ApiClient> userProvider,
      Provider<FeatureAccess> cacheProvider,
      Provider<Gson> gsonProvider,
      Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    this.contextProvider = contextProvider;
    this.sessionProvider = sessionProvider;
    this.userProvider = userProvider;
    this.cacheProvider = cacheProvider;
    this.gsonProvider = gsonProvider;
    this.logBuilderProvider = logBuilderProvider;
  }

  @Override
  public ZaldeRioWebService get() {
    // A new service is built on every call, and the argument order must match the service
    // constructor's parameter order.
    return new ZaldeRioWebService(
        contextProvider.get(),
        sessionProvider.get(),
        userProvider.get(),
        cacheProvider.get(),
        gsonProvider.get(),
        logBuilderProvider.get());
  }

  // Equivalent to the constructor; no provider is called until get.
  public static ZaldeRioWebService_Factory create(
      Provider<Context> contextProvider,
      Provider<UserPropertiesStore> sessionProvider,
      Provider<ApiClient> userProvider,
      Provider<FeatureAccess> cacheProvider,
      Provider<Gson> gsonProvider,
      Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
    return new ZaldeRioWebService_Factory(
        contextProvider,
        sessionProvider,
        userProvider,
        cacheProvider,
        gsonProvider,
        logBuilderProvider);
  }

  /**
   * Proxies the {@code ZaldeRioWebService} constructor.
   */
  public static ZaldeRioWebService newInstance(
      Context arg0,
      UserPropertiesStore arg1,
      ApiClient arg2,
      FeatureAccess arg3,
      Gson arg4,
      RemoteLogInterceptorBuilder arg5) {
    // Bypasses the providers entirely, so the caller supplies the arguments and their order.
    return new ZaldeRioWebService(arg0, arg1, arg2, arg3, arg4, arg5);
  }
}
