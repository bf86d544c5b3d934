/*
 * Builds the RemoteLog binding from a RemoteLogManager and a NetworkManager, each taken from its
 * own provider when get() runs and then given to BaseCoreLoggingModule's provideRemoteLog method.
 * The module creates the object, and ProvisionChecks.checkProvided inspects it before it is
 * returned.
 */
package dk.meldenia.coopplus.core.logging;

import binding.BindingFactory;
import binding.ProvisionChecks;

import dk.meldenia.coopplus.core.services.NetworkManager;

import provision.InstanceProvider;

public final class BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory implements BindingFactory<RemoteLog> {
  private final BaseCoreLoggingModule module;

  private final InstanceProvider<RemoteLogManager> remoteLogManagerProvider;

  private final InstanceProvider<NetworkManager> networkManagerProvider;

  public BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory(
      BaseCoreLoggingModule module, InstanceProvider<RemoteLogManager> remoteLogManagerProvider,
      InstanceProvider<NetworkManager> networkManagerProvider) {
    this.module = module;
    this.remoteLogManagerProvider = remoteLogManagerProvider;
    this.networkManagerProvider = networkManagerProvider;
  }

  @Override
  public RemoteLog get() {
    // Both providers are read only at request time, manager first, so building this factory
    // through create does not build either dependency.
    return provideRemoteLog$core_logging_release(module, remoteLogManagerProvider.get(), networkManagerProvider.get());
  }

  public static BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory create(
      BaseCoreLoggingModule module, InstanceProvider<RemoteLogManager> remoteLogManagerProvider,
      InstanceProvider<NetworkManager> networkManagerProvider) {
    return new BaseCoreLoggingModule_ProvideRemoteLog$core_logging_releaseFactory(module, remoteLogManagerProvider, networkManagerProvider);
  }

  /**
   * Callable directly with ready instances, bypassing the providers.
   */
  public static RemoteLog provideRemoteLog$core_logging_release(
      BaseCoreLoggingModule instance, RemoteLogManager remoteLogManager,
      NetworkManager networkManager) {
    return ProvisionChecks.checkProvided(instance.provideRemoteLog$core_logging_release(remoteLogManager, networkManager));
  }
}
