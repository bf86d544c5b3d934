/*
 * Produces a network2 ComponentsManager by fetching a DaggerComponentsManager from its provider
 * and handing it to AppModule.provideComponentsManager. The module result is null-checked on each
 * get(), so a null return throws instead of being injected.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network2.ComponentsManager;

public final class ComponentsManagerProviderFactory implements Factory<ComponentsManager> {
  private final AppModule module;

  /**
   * Resolved lazily inside get(), not in the constructor, so the manager is only requested when a
   * ComponentsManager is needed.
   */
  private final Provider<DaggerComponentsManager> managerProvider;

  public ComponentsManagerProviderFactory(AppModule module,
      Provider<DaggerComponentsManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public ComponentsManager get() {
    return provideComponentsManager(module, managerProvider.get());
  }

  public static ComponentsManagerProviderFactory create(AppModule module,
      Provider<DaggerComponentsManager> managerProvider) {
    return new ComponentsManagerProviderFactory(module, managerProvider);
  }

  /**
   * Static variant for callers that already hold the manager; a null module result throws
   * NullPointerException.
   */
  public static ComponentsManager provideComponentsManager(AppModule instance,
      DaggerComponentsManager manager) {
    return Preconditions.checkNotNullFromProvides(instance.provideComponentsManager(manager));
  }
}
