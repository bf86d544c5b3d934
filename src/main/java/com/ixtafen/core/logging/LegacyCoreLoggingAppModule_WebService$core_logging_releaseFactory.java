/*
 * Binds RemoteLogWebService through LegacyCoreLoggingAppModule. get() resolves a
 * LegacyRemoteLogWebServiceImpl from implProvider and returns whatever the module's
 * webService$core_logging_release makes of it. Its output type is the same as the
 * CoreLoggingAppModule factory's, so the two are alternative sources for one interface, and each
 * takes a different implementation class as input.
 */
package com.ixtafen.core.logging;

import com.ixtafen.core.logging.data.web.LegacyRemoteLogWebServiceImpl;
import com.ixtafen.core.logging.data.web.RemoteLogWebService;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class LegacyCoreLoggingAppModule_WebService$core_logging_releaseFactory implements Factory<RemoteLogWebService> {
  private final LegacyCoreLoggingAppModule module;

  private final Provider<LegacyRemoteLogWebServiceImpl> implProvider;

  public LegacyCoreLoggingAppModule_WebService$core_logging_releaseFactory(
      LegacyCoreLoggingAppModule module, Provider<LegacyRemoteLogWebServiceImpl> implProvider) {
    this.module = module;
    this.implProvider = implProvider;
  }

  @Override
  public RemoteLogWebService get() {
    return webService$core_logging_release(module, implProvider.get());
  }

  public static LegacyCoreLoggingAppModule_WebService$core_logging_releaseFactory create(
      LegacyCoreLoggingAppModule module, Provider<LegacyRemoteLogWebServiceImpl> implProvider) {
    return new LegacyCoreLoggingAppModule_WebService$core_logging_releaseFactory(module, implProvider);
  }

  public static RemoteLogWebService webService$core_logging_release(
      LegacyCoreLoggingAppModule instance, LegacyRemoteLogWebServiceImpl impl) {
    // checkNotNull turns a null from the module into a NullPointerException.
    return Preconditions.checkNotNull(instance.webService$core_logging_release(impl));
  }
}
