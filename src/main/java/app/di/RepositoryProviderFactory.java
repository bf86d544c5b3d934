/*
 * Produces an IdProvider by resolving a DefaultInstanceIdProvider, a HuaweiInstanceIdProvider,
 * schedulers and a Huawei services checker, then handing all four to
 * BaseAppModule.provideInstanceIdProvider. This class makes no choice between the two ID sources;
 * the module receives both and returns the instance used. Each get() fetches all four afresh, and
 * a null module result throws NullPointerException through checkNotNullFromProvides.
 */
package app.di;

import app.core2.IdProvider;
import app.di.core2.DefaultInstanceIdProvider;
import app.di.core2.SchedulersProvider;
import app.di.platform.HuaweiInstanceIdProvider;
import app.di.platform.HuaweiServicesChecker;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryProviderFactory implements Factory<IdProvider> {
  private final BaseAppModule module;

  private final Provider<DefaultInstanceIdProvider> defaultProvider;

  /**
   * Resolved on each get() together with the default source, so both must be constructible.
   */
  private final Provider<HuaweiInstanceIdProvider> huaweiProvider;

  private final Provider<SchedulersProvider> schedulersProvider;

  private final Provider<HuaweiServicesChecker> checkerProvider;

  public RepositoryProviderFactory(BaseAppModule module,
      Provider<DefaultInstanceIdProvider> defaultProvider,
      Provider<HuaweiInstanceIdProvider> huaweiProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<HuaweiServicesChecker> checkerProvider) {
    this.module = module;
    this.defaultProvider = defaultProvider;
    this.huaweiProvider = huaweiProvider;
    this.schedulersProvider = schedulersProvider;
    this.checkerProvider = checkerProvider;
  }

  @Override public IdProvider get() {
    // Providers are called left to right, so if an early one throws, the later ones and the module
    // are never reached.
    return provideRepository(module, defaultProvider.get(), huaweiProvider.get(), schedulersProvider.get(), checkerProvider.get());
  }

  public static RepositoryProviderFactory create(BaseAppModule module,
      Provider<DefaultInstanceIdProvider> defaultProvider,
      Provider<HuaweiInstanceIdProvider> huaweiProvider,
      Provider<SchedulersProvider> schedulersProvider,
      Provider<HuaweiServicesChecker> checkerProvider) {
    return new RepositoryProviderFactory(module, defaultProvider, huaweiProvider, schedulersProvider, checkerProvider);
  }

  /**
   * Static form for callers holding resolved dependencies; it calls provideInstanceIdProvider, and
   * its argument order must match that method's parameters.
   */
  public static IdProvider provideRepository(BaseAppModule instance,
      DefaultInstanceIdProvider defaultRepository, HuaweiInstanceIdProvider huaweiRepository,
      SchedulersProvider schedulers, HuaweiServicesChecker checker) {
    return Preconditions.checkNotNullFromProvides(instance.provideInstanceIdProvider(defaultRepository, huaweiRepository, schedulers, checker));
  }
}
