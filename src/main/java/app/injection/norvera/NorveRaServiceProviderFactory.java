/*
 * Supplies a NorveRaLeafletRepository to Dagger by taking a NorveRaWebService from the stored
 * provider and handing it to the repository constructor. The create method and the public
 * constructor build the same factory.
 */
package app.injection.norvera;

import com.ixtafen.tallerio.data.web.NorveRaWebService;

import javax.inject.Provider;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class NorveRaServiceProviderFactory implements Factory<NorveRaLeafletRepository> {
  private final Provider<NorveRaWebService> norveRaWebServiceProvider;

  public NorveRaServiceProviderFactory(
      Provider<NorveRaWebService> norveRaWebServiceProvider) {
    this.norveRaWebServiceProvider = norveRaWebServiceProvider;
  }

  @Override
  public NorveRaLeafletRepository get() {
    // The web service provider is resolved on every get, and a new repository is built each time.
    return newInstance(norveRaWebServiceProvider.get());
  }

  public static NorveRaServiceProviderFactory create(
      Provider<NorveRaWebService> norveRaWebServiceProvider) {
    return new NorveRaServiceProviderFactory(norveRaWebServiceProvider);
  }

  public static NorveRaLeafletRepository newInstance(NorveRaWebService webService) {
    return new NorveRaLeafletRepository(webService);
  }
}
