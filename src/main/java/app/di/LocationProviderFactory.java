/*
 * Produces a LocationProvider by resolving five dependencies and handing them all to
 * BaseAppModule.provideLocationProvider: location preferences, a Huawei location provider,
 * schedulers, a Huawei services checker and an UnimplementedLocationProvider. This class makes no
 * choice between the location implementations; it passes every candidate to the module, which
 * returns the instance used. Each get() fetches all five dependencies afresh, and a null module
 * result throws NullPointerException through checkNotNullFromProvides.
 */
package app.di;

import app.core2.UnimplementedLocationProvider;
import app.di.core2.LocationPreferences;
import app.di.core2.SchedulersProvider;
import app.di.platform.HuaweiLocationProvider;
import app.di.platform.HuaweiServicesChecker;
import com.ixtafen.core.services.LocationProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocationProviderFactory implements Factory<LocationProvider> {
  private final BaseAppModule module;

  private final Provider<LocationPreferences> preferencesProvider;

  /**
   * Fetched on each get() even though the module receives other implementations as well, so it
   * must always be constructible.
   */
  private final Provider<HuaweiLocationProvider> huaweiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<HuaweiServicesChecker> checkerProvider;

  /**
   * Also fetched on each get(); it is passed alongside the Huawei provider, not instead of it.
   */
  private final Provider<UnimplementedLocationProvider> unimplementedProvider;

  public LocationProviderFactory(BaseAppModule module, Provider<LocationPreferences> preferencesProvider,
      Provider<HuaweiLocationProvider> huaweiProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<HuaweiServicesChecker> checkerProvider,
      Provider<UnimplementedLocationProvider> unimplementedProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.huaweiProvider = huaweiProvider;
    this.schedulersProvider = schedulersProvider;
    this.checkerProvider = checkerProvider;
    this.unimplementedProvider = unimplementedProvider;
  }

  @Override public LocationProvider get() {
    // Providers are called left to right in argument order, so any failure in an earlier provider
    // stops the later ones from running.
    return provideLocationProvider(module, preferencesProvider.get(), huaweiProvider.get(), schedulersProvider.get(), checkerProvider.get(), unimplementedProvider.get());
  }

  public static LocationProviderFactory create(BaseAppModule module, Provider<LocationPreferences> preferencesProvider,
      Provider<HuaweiLocationProvider> huaweiProvider, Provider<SchedulersProvider> schedulersProvider,
      Provider<HuaweiServicesChecker> checkerProvider,
      Provider<UnimplementedLocationProvider> unimplementedProvider) {
    return new LocationProviderFactory(module, preferencesProvider, huaweiProvider, schedulersProvider, checkerProvider, unimplementedProvider);
  }

  /**
   * Static form for callers holding resolved dependencies; argument order must match the module
   * method's parameters exactly.
   */
  public static LocationProvider provideLocationProvider(BaseAppModule instance,
      LocationPreferences preferences, HuaweiLocationProvider huaweiLocationProvider, SchedulersProvider schedulers,
      HuaweiServicesChecker checker, UnimplementedLocationProvider unimplementedLocationProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideLocationProvider(preferences, huaweiLocationProvider, schedulers, checker, unimplementedLocationProvider));
  }
}
