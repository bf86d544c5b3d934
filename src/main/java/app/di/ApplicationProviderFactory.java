/*
 * Supplies the Application that BaseAppModule returns from getApplication(), and turns a null
 * result into a NullPointerException on each get() call.
 */
package app.di;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationProviderFactory implements Factory<Application> {
  private final BaseAppModule baseAppModule;

  public ApplicationProviderFactory(BaseAppModule baseAppModule) {
    this.baseAppModule = baseAppModule;
  }

  @Override public Application get() {
    return provideApplication(baseAppModule);
  }

  public static ApplicationProviderFactory create(BaseAppModule baseAppModule) {
    return new ApplicationProviderFactory(baseAppModule);
  }

  /**
   * The same null check as get(), reachable without building a factory; this class keeps no copy
   * of the returned Application.
   */
  public static Application provideApplication(BaseAppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.getApplication());
  }
}
