/*
 * Supplies ProfileWebViewPresenter instances to the Dagger graph from nine providers. The
 * constructor, or create, stores the providers without resolving them. Each get() resolves all
 * nine in field order and passes them by position to the static newPresenter, which calls the
 * presenter constructor directly. Unlike the module-based auth factories, no module sits in
 * between and no null check is applied, since a constructor call cannot return null. Nothing is
 * cached, so every get() yields a new presenter.
 */
package profile;

import com.ixtafen.core.logging.RemoteLogger;
import com.ixtafen.core.services.NetworkManager;

import app.alrorex.SetStoreAssociationUseCase;
import app.di.misc.MemberProfileUrlBuilder;
import app.di.providers.ChainIdsProvider;
import app.di2.DialogManager;
import app.navigation3.Navigator;
import app.profile.ProfileSection;
import app.profile.ProfileViewModel;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfileWebViewPresenter> {
  private final Provider<ProfileViewModel> accountProvider;

  private final Provider<Navigator> settingsProvider;

  private final Provider<MemberProfileUrlBuilder> profileRepositoryProvider;

  private final Provider<ChainIdsProvider> paymentProvider;

  private final Provider<SetStoreAssociationUseCase> addressProvider;

  private final Provider<ProfileSection> serviceProvider;

  private final Provider<DialogManager> remoteConfigProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  private final Provider<RemoteLogger> remoteLoggerProvider;

  /**
   * Only stores the providers; no dependency is constructed until get() is called.
   */
  public ProfilePresenterFactory(Provider<ProfileViewModel> accountProvider,
      Provider<Navigator> settingsProvider,
      Provider<MemberProfileUrlBuilder> profileRepositoryProvider,
      Provider<ChainIdsProvider> paymentProvider,
      Provider<SetStoreAssociationUseCase> addressProvider,
      Provider<ProfileSection> serviceProvider, Provider<DialogManager> remoteConfigProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    this.accountProvider = accountProvider;
    this.settingsProvider = settingsProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.paymentProvider = paymentProvider;
    this.addressProvider = addressProvider;
    this.serviceProvider = serviceProvider;
    this.remoteConfigProvider = remoteConfigProvider;
    this.networkManagerProvider = networkManagerProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
  }

  @Override
  public ProfileWebViewPresenter get() {
    // Arguments are evaluated left to right. If a provider throws, the later providers are not
    // resolved and no presenter is built.
    return newPresenter(accountProvider.get(), settingsProvider.get(), profileRepositoryProvider.get(), paymentProvider.get(), addressProvider.get(), serviceProvider.get(), remoteConfigProvider.get(), networkManagerProvider.get(), remoteLoggerProvider.get());
  }

  /**
   * Same as the constructor. The argument order matches the field order that get() uses.
   */
  public static ProfilePresenterFactory create(Provider<ProfileViewModel> accountProvider,
      Provider<Navigator> settingsProvider,
      Provider<MemberProfileUrlBuilder> profileRepositoryProvider,
      Provider<ChainIdsProvider> paymentProvider,
      Provider<SetStoreAssociationUseCase> addressProvider,
      Provider<ProfileSection> serviceProvider, Provider<DialogManager> remoteConfigProvider,
      Provider<NetworkManager> networkManagerProvider,
      Provider<RemoteLogger> remoteLoggerProvider) {
    return new ProfilePresenterFactory(accountProvider, settingsProvider, profileRepositoryProvider, paymentProvider, addressProvider, serviceProvider, remoteConfigProvider, networkManagerProvider, remoteLoggerProvider);
  }

  /**
   * The parameter order must match the ProfileWebViewPresenter constructor, because the arguments
   * are forwarded by position. Callers that already hold resolved values can use this without a
   * factory.
   */
  public static ProfileWebViewPresenter newPresenter(ProfileViewModel account, Navigator settings,
      MemberProfileUrlBuilder profileRepository, ChainIdsProvider payment,
      SetStoreAssociationUseCase address, ProfileSection service, DialogManager remoteConfig,
      NetworkManager networkManager, RemoteLogger remoteLogger) {
    return new ProfileWebViewPresenter(account, settings, profileRepository, payment, address, service, remoteConfig, networkManager, remoteLogger);
  }
}
