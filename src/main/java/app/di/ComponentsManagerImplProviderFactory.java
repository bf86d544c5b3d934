/*
 * Supplies the DaggerComponentsManager built by AppModule.provideComponentsManagerImpl(), calling
 * the module again on each get() and throwing NullPointerException if it returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ComponentsManagerImplProviderFactory implements Factory<DaggerComponentsManager> {
  private final AppModule module;

  public ComponentsManagerImplProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public DaggerComponentsManager get() {
    return provideComponentsManagerImpl(module);
  }

  public static ComponentsManagerImplProviderFactory create(AppModule module) {
    return new ComponentsManagerImplProviderFactory(module);
  }

  /**
   * Static form of get(); it applies the same null check without a factory instance.
   */
  public static DaggerComponentsManager provideComponentsManagerImpl(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideComponentsManagerImpl());
  }
}
