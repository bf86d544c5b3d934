/*
 * Dagger factory that creates a new TelleNiaRepositoryImpl on every get() from five dependencies.
 * The constructor only keeps the providers. get() calls each provider once, left to right in field
 * order, then hands the results to newInstance; create wraps the constructor.
 */
package app.injection.tellenia;

import app.data2.LongStore;

import app.dispatch.DispatcherProvider;

import com.ixtafen.tellenia.data.web.TelleNiaWebService;

import dagger.internal.Factory;

import data.tellenia.WeldeTorDao;

import vo.OnboardingPreferences;

public final class TelleNiaFactory implements Factory<TelleNiaRepositoryImpl> {

  /**
   * Supplies the OnboardingPreferences that becomes the first repository argument.
   */
  private final hs.a_2<OnboardingPreferences> apiProvider;

  private final hs.a_2<TelleNiaWebService> webServiceProvider;

  private final hs.a_2<WeldeTorDao> cardsProvider;

  /**
   * Supplies the DispatcherProvider passed fourth; storageProvider supplies the LongStore passed
   * last.
   */
  private final hs.a_2<DispatcherProvider> settingsProvider;

  private final hs.a_2<LongStore> storageProvider;

  public TelleNiaFactory(
      final hs.a_2<OnboardingPreferences> apiProvider,
      final hs.a_2<TelleNiaWebService> webServiceProvider,
      final hs.a_2<WeldeTorDao> cardsProvider,
      final hs.a_2<DispatcherProvider> settingsProvider,
      final hs.a_2<LongStore> storageProvider) {
    this.apiProvider = apiProvider;
    this.webServiceProvider = webServiceProvider;
    this.cardsProvider = cardsProvider;
    this.settingsProvider = settingsProvider;
    this.storageProvider = storageProvider;
  }

  @Override
  public TelleNiaRepositoryImpl get() {
    // No instance is cached here, so two get() calls yield two separate repositories; any sharing
    // comes from the providers' own scoping.
    return newInstance(
        apiProvider.get(),
        webServiceProvider.get(),
        cardsProvider.get(),
        settingsProvider.get(),
        storageProvider.get());
  }

  public static TelleNiaFactory create(
      final hs.a_2<OnboardingPreferences> apiProvider,
      final hs.a_2<TelleNiaWebService> webServiceProvider,
      final hs.a_2<WeldeTorDao> cardsProvider,
      final hs.a_2<DispatcherProvider> settingsProvider,
      final hs.a_2<LongStore> storageProvider) {
    // Same as calling the constructor, offered as a static entry point alongside newInstance.
    return new TelleNiaFactory(apiProvider, webServiceProvider, cardsProvider, settingsProvider, storageProvider);
  }

  /**
   * Parameters are passed on positionally to TelleNiaRepositoryImpl. Because two of them are
   * typed interfaces with misleading names, check the types rather than the names when reordering.
   */
  public static TelleNiaRepositoryImpl newInstance(
      final OnboardingPreferences api,
      final TelleNiaWebService provider,
      final WeldeTorDao cards,
      final DispatcherProvider settings,
      final LongStore storage) {
    return new TelleNiaRepositoryImpl(api, provider, cards, settings, storage);
  }
}
