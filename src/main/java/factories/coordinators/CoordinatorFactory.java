/*
 * Builds a RemoteConfigDynamicBlobRepository from a user-properties store, drawable resources, an
 * image loader and a kotlinx.serialization Json instance. get() resolves the four Providers once
 * per call and passes the values to newInstance, so every call constructs a fresh repository.
 */
package factories.coordinators;

import app.background.ImageLoader;

import app.core2.UserPropertiesStore;

import dagger.internal.Factory;

import factories.services.DrawableResources;

import javax.inject.Provider;

/**
 * Despite its name, this factory produces RemoteConfigDynamicBlobRepository. Field names do not
 * match their types, for example configProvider supplies DrawableResources; the order below
 * follows the repository constructor.
 */
public final class CoordinatorFactory implements Factory<RemoteConfigDynamicBlobRepository> {
  private final Provider<UserPropertiesStore> repoProvider;

  private final Provider<DrawableResources> configProvider;

  private final Provider<ImageLoader> storageProvider;

  /**
   * Supplies the kotlinx.serialization Json instance that becomes the repository's fourth
   * constructor argument.
   */
  private final Provider<kotlinx.serialization.json.Json> trackerProvider;

  public CoordinatorFactory(Provider<UserPropertiesStore> repoProvider,
      Provider<DrawableResources> configProvider, Provider<ImageLoader> storageProvider,
      Provider<kotlinx.serialization.json.Json> trackerProvider) {
    this.repoProvider = repoProvider;
    this.configProvider = configProvider;
    this.storageProvider = storageProvider;
    this.trackerProvider = trackerProvider;
  }

  @Override
  public RemoteConfigDynamicBlobRepository get() {
    // Providers are resolved left to right, so any side effect in one Provider's get() happens
    // before the next one is asked.
    return newInstance(repoProvider.get(), configProvider.get(), storageProvider.get(), trackerProvider.get());
  }

  public static CoordinatorFactory create(Provider<UserPropertiesStore> repoProvider,
      Provider<DrawableResources> configProvider, Provider<ImageLoader> storageProvider,
      Provider<kotlinx.serialization.json.Json> trackerProvider) {
    return new CoordinatorFactory(repoProvider, configProvider, storageProvider, trackerProvider);
  }

  public static RemoteConfigDynamicBlobRepository newInstance(UserPropertiesStore repoProvider,
      DrawableResources configProvider, ImageLoader storageProvider, kotlinx.serialization.json.Json trackerProvider) {
    // Direct entry point when the four dependencies are already built, bypassing the Providers
    // entirely.
    return new RemoteConfigDynamicBlobRepository(repoProvider, configProvider, storageProvider, trackerProvider);
  }
}
