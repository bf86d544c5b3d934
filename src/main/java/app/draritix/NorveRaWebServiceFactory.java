package app.draritix;

import com.ixtafen.tallerio.data.web.NorveRaWebService;
import app.network.ApiServiceBuilder;
import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Dagger factory that builds a new NorveRaWebService from the API service builder on every get().
 */
public final class NorveRaWebServiceFactory implements Factory<NorveRaWebService> {
  private final Provider<ApiServiceBuilder> apiServiceBuilderProvider;

  public NorveRaWebServiceFactory(Provider<ApiServiceBuilder> apiServiceBuilderProvider) {
    this.apiServiceBuilderProvider = apiServiceBuilderProvider;
  }

  public static NorveRaWebServiceFactory create(Provider<ApiServiceBuilder> apiServiceBuilderProvider) {
    return new NorveRaWebServiceFactory(apiServiceBuilderProvider);
  }

  public static NorveRaWebService provideNorveRaWebService(ApiServiceBuilder apiServiceBuilder) {
    return new NorveRaWebService(apiServiceBuilder);
  }

  @Override
  public NorveRaWebService get() {
    // The builder is resolved lazily here, so it is created no earlier than the first request for
    // the web service.
    return provideNorveRaWebService(apiServiceBuilderProvider.get());
  }
}
