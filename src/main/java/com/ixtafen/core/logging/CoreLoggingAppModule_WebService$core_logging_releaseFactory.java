/*
 * Binds RemoteLogWebService to the implementation that CoreLoggingAppModule returns. get() obtains
 * a RemoteLogWebServiceImpl from implProvider and lets the module's
 * webService$core_logging_release hand it back as the interface type. How the implementation is
 * built is left entirely to implProvider.
 */
package com.ixtafen.core.logging;

import com.ixtafen.core.logging.data.web.RemoteLogWebService;
import com.ixtafen.core.logging.data.web.RemoteLogWebServiceImpl;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class CoreLoggingAppModule_WebService$core_logging_releaseFactory implements Factory<RemoteLogWebService> {
  private final CoreLoggingAppModule module;

  /**
   * Read only inside get(), never in the constructor or in create.
   */
  private final Provider<RemoteLogWebServiceImpl> implProvider;

  public CoreLoggingAppModule_WebService$core_logging_releaseFactory(CoreLoggingAppModule module,
      Provider<RemoteLogWebServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoteLogWebService get() {
    return webService$core_logging_release(module, implProvider.get());
  }

  public static CoreLoggingAppModule_WebService$core_logging_releaseFactory create(
      CoreLoggingAppModule module, Provider<RemoteLogWebServiceImpl> implProvider) {
    return new CoreLoggingAppModule_WebService$core_logging_releaseFactory(module, implProvider);
  }

  public static RemoteLogWebService webService$core_logging_release(CoreLoggingAppModule instance,
      RemoteLogWebServiceImpl impl) {
    // If the module method returns null, checkNotNull throws a NullPointerException rather than
    // handing callers a null service.
    return Preconditions.checkNotNull(instance.webService$core_logging_release(impl));
  }
}
