/*
 * Builds a BackgroundImageSource on each get() by first pulling a ForegroundTracker and a
 * ResourceNames from their providers and then passing both to
 * BaseAppModule.provideForegroundMonitor. The module's return value goes through
 * checkNotNullFromProvides, so a null result fails fast with NullPointerException rather than
 * reaching consumers.
 */
package app.di;

import app.background.BackgroundImageSource;
import app.core2.ForegroundTracker;
import app.ui.text.ResourceNames;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComponentProviderFactory implements Factory<BackgroundImageSource> {
  private final BaseAppModule module;

  /**
   * Queried again on every get(), so whatever scoping this provider has decides whether the
   * tracker is shared.
   */
  private final Provider<ForegroundTracker> foregroundMonitorProvider;

  private final Provider<ResourceNames> resourceNamesProvider;

  public ComponentProviderFactory(BaseAppModule module,
      Provider<ForegroundTracker> foregroundMonitorProvider,
      Provider<ResourceNames> resourceNamesProvider) {
    this.module = module;
    this.foregroundMonitorProvider = foregroundMonitorProvider;
    this.resourceNamesProvider = resourceNamesProvider;
  }

  @Override public BackgroundImageSource get() {
    // Arguments are evaluated left to right, so the tracker provider is called before the
    // resource-names provider.
    return provideComponent(module, foregroundMonitorProvider.get(), resourceNamesProvider.get());
  }

  public static ComponentProviderFactory create(BaseAppModule module,
      Provider<ForegroundTracker> foregroundMonitorProvider,
      Provider<ResourceNames> resourceNamesProvider) {
    return new ComponentProviderFactory(module, foregroundMonitorProvider, resourceNamesProvider);
  }

  /**
   * Static entry point taking already-resolved dependencies, so callers holding instances can skip
   * the providers.
   */
  public static BackgroundImageSource provideComponent(BaseAppModule instance,
      ForegroundTracker foregroundMonitor, ResourceNames resourceNames) {
    return Preconditions.checkNotNullFromProvides(instance.provideForegroundMonitor(foregroundMonitor, resourceNames));
  }
}
