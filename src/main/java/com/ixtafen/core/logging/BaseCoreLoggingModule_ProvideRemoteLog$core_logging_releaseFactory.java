/*
 * Supplies the RemoteLog binding. Each get() asks for a RemoteLogManager and a NetworkManager,
 * manager first, and passes both to the module's provideRemoteLog$core_logging_release. Both
 * providers are queried before the module method runs, whichever of them that method actually
 * uses.
 */
package com.ixtafen.core.logging;

import com.ixtafen.core.services.NetworkManager;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory implements Factory<RemoteLog> {
  private final BaseCoreLoggingModule module;

  private final Provider<RemoteLogManager> managerProvider;

  private final Provider<NetworkManager> networkManagerProvider;

  public BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory(
      BaseCoreLoggingModule module, Provider<RemoteLogManager> managerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteLog get() {
    return provideRemoteLog$core_logging_release(module, managerProvider.get(), networkManagerProvider.get());
  }

  public static BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory create(
      BaseCoreLoggingModule module, Provider<RemoteLogManager> managerProvider,
      Provider<NetworkManager> networkManagerProvider) {
    return new BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory(module, managerProvider, networkManagerProvider);
  }

  /**
   * Static entry point for callers that already hold resolved arguments; it bypasses the stored
   * providers.
   */
  public static RemoteLog provideRemoteLog$core_logging_release(BaseCoreLoggingModule instance,
      RemoteLogManager manager, NetworkManager networkManager) {
    // checkNotNull rejects a null RemoteLog from the module with a NullPointerException, so the
    // binding never yields null.
    return Preconditions.checkNotNull(instance.provideRemoteLog$core_logging_release(manager, networkManager));
  }
}
