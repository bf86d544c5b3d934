/*
 * Wires a NorveRaWebService from two dependencies fetched through Providers, the ApiServiceBuilder
 * first and the UserPropertiesStore second, matching the constructor's argument order.
 */
package app.draritix;

import com.ixtafen.tallerio.data.web.NorveRaWebService;
import app.core2.UserPropertiesStore;
import app.network.ApiServiceBuilder;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Dagger factory that builds a new NorveRaWebService from the API service builder and the app
 * configuration on every get().
 */
public final class NorveRaWebServiceFactory implements Factory<NorveRaWebService> {
  private final Provider<ApiServiceBuilder> apiServiceBuilderProvider;
  /**
   * Yields the UserPropertiesStore that becomes the web service's second constructor argument.
   */
  private final Provider<UserPropertiesStore> remoteConfigRepositoryProvider;

  public NorveRaWebServiceFactory(Provider<ApiServiceBuilder> apiServiceBuilderProvider, Provider<UserPropertiesStore> remoteConfigRepositoryProvider) {
    this.apiServiceBuilderProvider = apiServiceBuilderProvider;
    this.remoteConfigRepositoryProvider = remoteConfigRepositoryProvider;
  }

  public static NorveRaWebServiceFactory create(Provider<ApiServiceBuilder> apiServiceBuilderProvider, Provider<UserPropertiesStore> remoteConfigRepositoryProvider) {
    return new NorveRaWebServiceFactory(apiServiceBuilderProvider, remoteConfigRepositoryProvider);
  }

  /**
   * Static path that takes already resolved dependencies; get() uses it too, so a change to
   * construction here affects both paths.
   */
  public static NorveRaWebService provideNorveRaWebService(ApiServiceBuilder apiServiceBuilder, UserPropertiesStore remoteConfigRepository) {
    return new NorveRaWebService(apiServiceBuilder, remoteConfigRepository);
  }

  @Override
  public NorveRaWebService get() {
    // Java evaluates arguments left to right, so the builder provider is called before the store
    // provider, and a new web service is built on every get().
    return provideNorveRaWebService(apiServiceBuilderProvider.get(), remoteConfigRepositoryProvider.get());
  }
}
