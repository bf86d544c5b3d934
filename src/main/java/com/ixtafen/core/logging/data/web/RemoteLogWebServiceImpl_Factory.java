/*
 * Supplies RemoteLogWebServiceImpl instances for dependency injection from a user-properties
 * store, an authentication manager and an API client held as providers. get reads one value from
 * each provider per call, in the order store, manager, client, and passes them to newInstance,
 * which calls the constructor; create only wraps the providers.
 */
package com.ixtafen.core.logging.data.web;

import com.ixtafen.core.auth.AuthenticationManager;

import javax.inject.Provider;

import network2.ApiClient;

import dagger.internal.Factory;

import app.core2.UserPropertiesStore;

public final class RemoteLogWebServiceImpl_Factory implements Factory<RemoteLogWebServiceImpl> {
  private final Provider<UserPropertiesStore> webConfigProvider;

  private final Provider<AuthenticationManager> authenticationManagerProvider;

  private final Provider<ApiClient> clientProvider;

  public RemoteLogWebServiceImpl_Factory(Provider<UserPropertiesStore> webConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ApiClient> clientProvider) {
    this.webConfigProvider = webConfigProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public RemoteLogWebServiceImpl get() {
    return newInstance(webConfigProvider.get(), authenticationManagerProvider.get(), clientProvider.get());
  }

  public static RemoteLogWebServiceImpl_Factory create(
      Provider<UserPropertiesStore> webConfigProvider,
      Provider<AuthenticationManager> authenticationManagerProvider,
      Provider<ApiClient> clientProvider) {
    return new RemoteLogWebServiceImpl_Factory(webConfigProvider, authenticationManagerProvider, clientProvider);
  }

  public static RemoteLogWebServiceImpl newInstance(UserPropertiesStore webConfig,
      AuthenticationManager authenticationManager, ApiClient client) {
    // The parameter order here is store, manager, client. Because the three types differ, a call
    // that swaps two arguments does not compile.
    return new RemoteLogWebServiceImpl(webConfig, authenticationManager, client);
  }
}
