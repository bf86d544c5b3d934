/*
 * Follows the same path as the CoreLoggingAppModule web service factory, but draws a
 * LegacyRemoteLogWebServiceImpl and routes it through LegacyCoreLoggingAppModule. The same
 * RemoteLogWebService type can therefore come from a different implementation, depending on which
 * module is in use. get() reads the provider, calls the module's webService method and checks the
 * result with ProvisionChecks.checkProvided.
 */
package dk.meldenia.coopplus.core.logging;

import binding.BindingFactory;
import binding.ProvisionChecks;

import dk.meldenia.coopplus.core.logging.data.web.LegacyRemoteLogWebServiceImpl;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;

import provision.InstanceProvider;

public final class LegacyCoreLoggingAppModule_WebService$core_logging_releaseFactory implements BindingFactory<RemoteLogWebService> {
  private final LegacyCoreLoggingAppModule module;

  private final InstanceProvider<LegacyRemoteLogWebServiceImpl> implProvider;

  public LegacyCoreLoggingAppModule_WebService$core_logging_releaseFactory(
      LegacyCoreLoggingAppModule module,
      InstanceProvider<LegacyRemoteLogWebServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoteLogWebService get() {
    // The provider is read on every call, and this factory holds no instance itself.
    return webService$core_logging_release(module, implProvider.get());
  }

  public static LegacyCoreLoggingAppModule_WebService$core_logging_releaseFactory create(
      LegacyCoreLoggingAppModule module,
      InstanceProvider<LegacyRemoteLogWebServiceImpl> implProvider) {
    return new LegacyCoreLoggingAppModule_WebService$core_logging_releaseFactory(module, implProvider);
  }

  /**
   * Static form for callers that already hold both the module and the legacy implementation.
   */
  public static RemoteLogWebService webService$core_logging_release(
      LegacyCoreLoggingAppModule instance, LegacyRemoteLogWebServiceImpl impl) {
    return ProvisionChecks.checkProvided(instance.webService$core_logging_release(impl));
  }
}
