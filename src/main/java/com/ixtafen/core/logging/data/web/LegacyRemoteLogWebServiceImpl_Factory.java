/*
 * Supplies LegacyRemoteLogWebServiceImpl instances for dependency injection from an authentication
 * manager, a user-properties store and an API client held as providers. create only stores the
 * providers. get reads one value from each on every call and hands them to newInstance, which
 * calls the constructor.
 */
package com.ixtafen.core.logging.data.web;

import com.ixtafen.core.auth.AuthenticationManager;

import javax.inject.Provider;

import network2.ApiClient;

import dagger.internal.Factory;

import app.core2.UserPropertiesStore;

public final class LegacyRemoteLogWebServiceImpl_Factory implements Factory<LegacyRemoteLogWebServiceImpl> {
  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<UserPropertiesStore> webConfigProvider;

  private final Provider<ApiClient> clientProvider;

  public LegacyRemoteLogWebServiceImpl_Factory(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UserPropertiesStore> webConfigProvider, Provider<ApiClient> clientProvider) {
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.webConfigProvider = webConfigProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public LegacyRemoteLogWebServiceImpl get() {
    // Every call builds a new service; whether the three dependencies are shared between services
    // depends on what each provider returns.
    return newInstance(authenticationManagerProvider.get(), webConfigProvider.get(), clientProvider.get());
  }

  public static LegacyRemoteLogWebServiceImpl_Factory create(
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<UserPropertiesStore> webConfigProvider, Provider<ApiClient> clientProvider) {
    return new LegacyRemoteLogWebServiceImpl_Factory(authenticationManagerProvider, webConfigProvider, clientProvider);
  }

  /**
   * The order is manager, store, client. RemoteLogWebServiceImpl_Factory.newInstance puts the
   * store first, so calls to the two factories are not interchangeable.
   */
  public static LegacyRemoteLogWebServiceImpl newInstance(AuthenticationManager authenticationManager,
      UserPropertiesStore webConfig, ApiClient client) {
    return new LegacyRemoteLogWebServiceImpl(authenticationManager, webConfig, client);
  }
}
