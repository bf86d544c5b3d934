/*
 * Produces a NotificationTokenProvider by resolving token preferences, a Huawei token provider,
 * schedulers and a Huawei services checker, then handing all four to
 * AppModule.provideNotificationTokenProvider. This class does not choose between token sources;
 * the module receives every dependency and returns the instance used. Each get() fetches all four
 * afresh, and a null module result throws NullPointerException through checkNotNullFromProvides.
 */
package app.di;

import app.core2.NotificationTokenProvider;
import app.di.core2.SchedulersProvider;
import app.di.core2.TokenPreferences;
import app.di.platform.HuaweiServicesChecker;
import app.di.platform.HuaweiTokenProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NotificationTokenProviderFactory implements Factory<NotificationTokenProvider> {
  private final AppModule module;

  private final Provider<TokenPreferences> preferencesProvider;

  /**
   * Supplies the HuaweiTokenProvider; it is resolved on each get(), so it must be constructible
   * wherever this factory runs.
   */
  private final Provider<HuaweiTokenProvider> providerProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<HuaweiServicesChecker> checkerProvider;

  public NotificationTokenProviderFactory(AppModule module, Provider<TokenPreferences> preferencesProvider,
      Provider<HuaweiTokenProvider> providerProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<HuaweiServicesChecker> checkerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.providerProvider = providerProvider;
    this.schedulersProvider = schedulersProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override
  public NotificationTokenProvider get() {
    // Providers are called in argument order, preferences first; if one throws, the later
    // providers are not called and the module is never reached.
    return provideNotificationTokenProvider(module, preferencesProvider.get(), providerProvider.get(), schedulersProvider.get(), checkerProvider.get());
  }

  public static NotificationTokenProviderFactory create(AppModule module,
      Provider<TokenPreferences> preferencesProvider, Provider<HuaweiTokenProvider> providerProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<HuaweiServicesChecker> checkerProvider) {
    return new NotificationTokenProviderFactory(module, preferencesProvider, providerProvider, schedulersProvider, checkerProvider);
  }

  /**
   * Static form taking resolved dependencies; the parameter order must match the module method's,
   * since two providers of different types are passed side by side.
   */
  public static NotificationTokenProvider provideNotificationTokenProvider(AppModule instance,
      TokenPreferences preferences, HuaweiTokenProvider provider, SchedulersProvider schedulers,
      HuaweiServicesChecker checker) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationTokenProvider(preferences, provider, schedulers, checker));
  }
}
