/*
 * Supplies GamesWebService instances for injection. get() resolves six dependencies from their
 * providers: a Context, a UserPropertiesStore, an ApiClient, a FeatureAccess, a kotlinx Json and a
 * RemoteLogInterceptorBuilder. createInstance passes them to the service constructor in exactly
 * that order and builds a new service on each call. The providers are queried only inside get(),
 * so constructing the factory resolves nothing.
 */
package games;

import android.content.Context;

import app.core2.UserPropertiesStore;
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.games.data.web.GamesWebService;
import feature.access.FeatureAccess;
import javax.inject.Provider;
import network2.ApiClient;
import dagger.internal.Factory;

public final class GamesWebServiceFactory implements Factory<GamesWebService> {
  private final Provider<Context> contextProvider;

  private final Provider<UserPropertiesStore> settingsProvider;

  /**
   * Yields the ApiClient passed as the constructor's third argument. The field name doesn't match
   * the type.
   */
  private final Provider<ApiClient> authProvider;

  /**
   * Yields the FeatureAccess passed fourth.
   */
  private final Provider<FeatureAccess> cacheProvider;

  /**
   * Holds a provider of kotlinx.serialization.json.Json, passed through unchanged as the service's logger argument.
   */
  private final Provider<kotlinx.serialization.json.Json> loggerProvider;

  /**
   * Yields the builder passed last to the service constructor.
   */
  private final Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider;

  public GamesWebServiceFactory(Provider<Context> contextProvider,
      Provider<UserPropertiesStore> settingsProvider, Provider<ApiClient> authProvider,
      Provider<FeatureAccess> cacheProvider, Provider<kotlinx.serialization.json.Json> loggerProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    this.contextProvider = contextProvider;
    this.settingsProvider = settingsProvider;
    this.authProvider = authProvider;
    this.cacheProvider = cacheProvider;
    this.loggerProvider = loggerProvider;
    this.logInterceptorBuilderProvider = logInterceptorBuilderProvider;
  }

  public static GamesWebServiceFactory create(Provider<Context> contextProvider,
      Provider<UserPropertiesStore> settingsProvider, Provider<ApiClient> authProvider,
      Provider<FeatureAccess> cacheProvider, Provider<kotlinx.serialization.json.Json> loggerProvider,
      Provider<RemoteLogInterceptorBuilder> logInterceptorBuilderProvider) {
    return new GamesWebServiceFactory(contextProvider, settingsProvider, authProvider, cacheProvider, loggerProvider, logInterceptorBuilderProvider);
  }

  public static GamesWebService createInstance(Context context, UserPropertiesStore settings,
      ApiClient auth, FeatureAccess cache, kotlinx.serialization.json.Json logger,
      RemoteLogInterceptorBuilder logInterceptorBuilder) {
    return new GamesWebService(context, settings, auth, cache, logger, logInterceptorBuilder);
  }

  @Override
  public GamesWebService get() {
    // Java evaluates arguments left to right, so the providers are called in field order, with the
    // Context resolved before the others.
    return createInstance(contextProvider.get(), settingsProvider.get(), authProvider.get(), cacheProvider.get(), loggerProvider.get(), logInterceptorBuilderProvider.get());
  }
}
