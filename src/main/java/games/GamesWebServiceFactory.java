package games;

import android.content.Context;

import app.core2.UserPropertiesStore;
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.games.data.web.GamesWebService;
import feature.access.FeatureAccess;
import hs.a_2;
import network2.ApiClient;
import ur.d_2;

/**
 * Builds GamesWebService from six provided dependencies: context, user properties, API client,
 * feature access, logger and log interceptor builder.
 */
public final class GamesWebServiceFactory implements d_2<GamesWebService> {
  private final a_2<Context> contextProvider;

  private final a_2<UserPropertiesStore> settingsProvider;

  private final a_2<ApiClient> authProvider;

  private final a_2<FeatureAccess> cacheProvider;

  /**
   * Holds a provider of bw.a_2, passed through unchanged as the service's logger argument.
   */
  private final a_2<bw.a_2> loggerProvider;

  private final a_2<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  public GamesWebServiceFactory(a_2<Context> contextProvider,
      a_2<UserPropertiesStore> settingsProvider, a_2<ApiClient> authProvider,
      a_2<FeatureAccess> cacheProvider, a_2<bw.a_2> loggerProvider,
      a_2<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.authProvider = authProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
  }

  public static GamesWebServiceFactory create(a_2<Context> contextProvider,
      a_2<UserPropertiesStore> settingsProvider, a_2<ApiClient> authProvider,
      a_2<FeatureAccess> cacheProvider, a_2<bw.a_2> loggerProvider,
      a_2<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    return new GamesWebServiceFactory(contextProvider, settingsProvider, authProvider, cacheProvider, loggerProvider, logInterceptorBuilderProvider);
  }

  /**
   * Argument order must match the GamesWebService constructor exactly; several parameters have
   * unrelated types, so a swap shows up at compile time, but two of the same type would not.
   */
  public static GamesWebService createInstance(Context context, UserPropertiesStore settings,
      ApiClient auth, FeatureAccess cache, bw.a_2 logger,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new GamesWebService(context, settings, auth, cache, logger, logInterceptorBuilder);
  }

  @Override
  public GamesWebService get() {
    // All six providers are queried on each call, so each get() yields a new service built from
    // whatever they return now.
    return createInstance(contextProvider.get(), settingsProvider.get(), authProvider.get(), cacheProvider.get(), loggerProvider.get(), logInterceptorBuilderProvider.get());
  }
}
