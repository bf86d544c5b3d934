/*
 * Produces a RemoteConfig by fetching SandboxPreferences from their provider and passing them to
 * AppModule.provideRemoteConfig. Each get() calls the module again, and a null result throws
 * NullPointerException instead of being injected.
 */
package app.di;

import app.sandbox2.SandboxPreferences;
import config.RemoteConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigProviderFactory implements Factory<RemoteConfig> {
  private final AppModule module;

  /**
   * Resolved on each get() rather than at construction.
   */
  private final Provider<SandboxPreferences> preferencesProvider;

  public RemoteConfigProviderFactory(AppModule module,
      Provider<SandboxPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public RemoteConfig get() {
    return provideRemoteConfig(module, preferencesProvider.get());
  }

  public static RemoteConfigProviderFactory create(AppModule module,
      Provider<SandboxPreferences> preferencesProvider) {
    return new RemoteConfigProviderFactory(module, preferencesProvider);
  }

  /**
   * Static form taking resolved preferences; the same null check applies as in get().
   */
  public static RemoteConfig provideRemoteConfig(AppModule instance, SandboxPreferences preferences) {
    return Preconditions.checkNotNullFromProvides(instance.provideRemoteConfig(preferences));
  }
}
