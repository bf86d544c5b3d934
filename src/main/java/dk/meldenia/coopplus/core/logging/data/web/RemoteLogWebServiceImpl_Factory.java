/*
 * Supplies RemoteLogWebServiceImpl instances from providers of the remote config, the
 * authentication manager and the auth API builder. create only stores the providers. get resolves
 * all three on every call and passes the results to newInstance, so this factory never caches a
 * service.
 */
package dk.meldenia.coopplus.core.logging.data.web;

import ab.Factory;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import ed.AuthServiceApiBuilder;

import ie.RemoteConfigRepository;

import lk.Provider;

public final class RemoteLogWebServiceImpl_Factory implements Factory<RemoteLogWebServiceImpl> {
  private final Provider<RemoteConfigRepository> configProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<AuthServiceApiBuilder> storeProvider;

  public RemoteLogWebServiceImpl_Factory(
      Provider<RemoteConfigRepository> configProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AuthServiceApiBuilder> storeProvider) {
    this.configProvider = configProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public RemoteLogWebServiceImpl get() {
    // The argument order is config, authentication manager, builder, which differs from
    // LegacyRemoteLogWebServiceImpl_Factory. Swapping the first two would not compile, since their
    // types differ.
    return newInstance(configProvider.get(), authenticationManagerProvider.get(), storeProvider.get());
  }

  public static RemoteLogWebServiceImpl_Factory create(
      Provider<RemoteConfigRepository> configProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<AuthServiceApiBuilder> storeProvider) {
    return new RemoteLogWebServiceImpl_Factory(configProvider, authenticationManagerProvider, storeProvider);
  }

  public static RemoteLogWebServiceImpl newInstance(RemoteConfigRepository config,
      AuthenticationManager authenticationManager, AuthServiceApiBuilder storeProvider) {
    return new RemoteLogWebServiceImpl(config, authenticationManager, storeProvider);
  }
}
