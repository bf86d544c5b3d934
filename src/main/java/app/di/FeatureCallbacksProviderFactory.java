/*
 * Builds an AuthService by fetching an AuthConfig from its provider and passing it to
 * AppModule.provideFeatureCallbacks. Each get() call repeats the lookup and rejects a null module
 * result with NullPointerException.
 */
package app.di;

import auth.AuthService;
import authentication.AuthConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FeatureCallbacksProviderFactory implements Factory<AuthService> {
  private final AppModule module;

  private final Provider<AuthConfig> configProvider;

  public FeatureCallbacksProviderFactory(AppModule module, Provider<AuthConfig> configProvider) {
    this.module = module;
    this.configProvider = configProvider;
  }

  @Override
  public AuthService get() {
    return provideFeatureCallbacks(module, configProvider.get());
  }

  /**
   * Static form taking a resolved config; it applies the same null check as get().
   */
  public static AuthService provideFeatureCallbacks(AppModule instance, AuthConfig config) {
    return Preconditions.checkNotNullFromProvides(instance.provideFeatureCallbacks(config));
  }

  /**
   * Takes providers rather than values, so the config is only resolved when get() runs.
   */
  public static FeatureCallbacksProviderFactory create(AppModule module,
      Provider<AuthConfig> configProvider) {
    return new FeatureCallbacksProviderFactory(module, configProvider);
  }
}
