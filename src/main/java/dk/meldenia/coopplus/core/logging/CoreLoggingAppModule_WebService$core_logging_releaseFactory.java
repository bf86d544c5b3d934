/*
 * Supplies RemoteLogWebService by taking a RemoteLogWebServiceImpl from implProvider, passing it
 * to CoreLoggingAppModule's webService method and returning that result after
 * ProvisionChecks.checkProvided. Consumers of RemoteLogWebService receive whatever the module
 * returns.
 */
package dk.meldenia.coopplus.core.logging;

import binding.BindingFactory;
import binding.ProvisionChecks;

import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebServiceImpl;

import provision.InstanceProvider;

public final class CoreLoggingAppModule_WebService$core_logging_releaseFactory implements BindingFactory<RemoteLogWebService> {
  private final CoreLoggingAppModule module;

  /**
   * Source of the concrete implementation; this class neither inspects nor changes it before the
   * module receives it.
   */
  private final InstanceProvider<RemoteLogWebServiceImpl> implProvider;

  public CoreLoggingAppModule_WebService$core_logging_releaseFactory(CoreLoggingAppModule module,
      InstanceProvider<RemoteLogWebServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoteLogWebService get() {
    // The implementation is read from its provider on every call, and the factory keeps no
    // instance of its own.
    return webService$core_logging_release(module, implProvider.get());
  }

  public static CoreLoggingAppModule_WebService$core_logging_releaseFactory create(
      CoreLoggingAppModule module, InstanceProvider<RemoteLogWebServiceImpl> implProvider) {
    return new CoreLoggingAppModule_WebService$core_logging_releaseFactory(module, implProvider);
  }

  public static RemoteLogWebService webService$core_logging_release(CoreLoggingAppModule instance,
      RemoteLogWebServiceImpl impl) {
    return ProvisionChecks.checkProvided(instance.webService$core_logging_release(impl));
  }
}
