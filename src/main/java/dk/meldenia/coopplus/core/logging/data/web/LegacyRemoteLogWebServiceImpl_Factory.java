/*
 * Supplies LegacyRemoteLogWebServiceImpl instances to a dependency-injection graph from three
 * providers: the authentication manager, the remote config and the auth API builder. create only
 * stores the providers. Each get call then pulls fresh values from all three and hands them to
 * newInstance, which calls the constructor directly. Nothing is cached here, so every get yields a
 * new service object.
 */
package dk.meldenia.coopplus.core.logging.data.web;

import ab.Factory;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;

import ed.AuthServiceApiBuilder;

import ie.RemoteConfigRepository;

import lk.Provider;

public final class LegacyRemoteLogWebServiceImpl_Factory implements Factory<LegacyRemoteLogWebServiceImpl> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<RemoteConfigRepository> configProvider;

  private final Provider<AuthServiceApiBuilder> storeProvider;

  public LegacyRemoteLogWebServiceImpl_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<RemoteConfigRepository> configProvider,
      Provider<AuthServiceApiBuilder> storeProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public LegacyRemoteLogWebServiceImpl get() {
    // Providers are read in the constructor's order: authentication manager, config, builder.
    // Whether those values are shared between calls depends on the providers, not on this factory.
    return newInstance(authenticationManagerProvider.get(), configProvider.get(), storeProvider.get());
  }

  public static LegacyRemoteLogWebServiceImpl_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<RemoteConfigRepository> configProvider,
      Provider<AuthServiceApiBuilder> storeProvider) {
    return new LegacyRemoteLogWebServiceImpl_Factory(authenticationManagerProvider, configProvider, storeProvider);
  }

  public static LegacyRemoteLogWebServiceImpl newInstance(
      AuthenticationManager authenticationManager, RemoteConfigRepository config,
      AuthServiceApiBuilder storeProvider) {
    return new LegacyRemoteLogWebServiceImpl(authenticationManager, config, storeProvider);
  }
}
