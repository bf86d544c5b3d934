/*
 * Constructs RemoteLogManager from four dependencies: an Android Context, an
 * AuthenticationManager, a RemoteLogWebService and the RemoteLogDatabase. get() resolves each
 * provider and forwards the values to newInstance, which calls the constructor directly. No
 * instance is kept, so each get() builds a fresh manager unless a caching provider wraps this
 * factory.
 */
package com.ixtafen.core.logging;

import android.content.Context;

import com.ixtafen.core.auth.AuthenticationManager;
import com.ixtafen.core.logging.data.RemoteLogDatabase;
import com.ixtafen.core.logging.data.web.RemoteLogWebService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteLogManager_Factory implements Factory<RemoteLogManager> {
  private final Provider<Context> contextProvider;

  private final Provider<AuthenticationManager> authManagerProvider;

  private final Provider<RemoteLogWebService> webServiceProvider;

  private final Provider<RemoteLogDatabase> databaseProvider;

  public RemoteLogManager_Factory(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<RemoteLogWebService> webServiceProvider,
      Provider<RemoteLogDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.authManagerProvider = authManagerProvider;
    this.webServiceProvider = webServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RemoteLogManager get() {
    // Each provider is asked once per call. The values are passed by position, so their order here
    // must match the RemoteLogManager constructor's parameter list.
    return newInstance(contextProvider.get(), authManagerProvider.get(), webServiceProvider.get(), databaseProvider.get());
  }

  public static RemoteLogManager_Factory create(Provider<Context> contextProvider,
      Provider<AuthenticationManager> authManagerProvider,
      Provider<RemoteLogWebService> webServiceProvider,
      Provider<RemoteLogDatabase> databaseProvider) {
    return new RemoteLogManager_Factory(contextProvider, authManagerProvider, webServiceProvider, databaseProvider);
  }

  /**
   * Usable with dependencies already in hand, bypassing the providers; it performs no null checks
   * on them.
   */
  public static RemoteLogManager newInstance(Context context, AuthenticationManager authManager,
      RemoteLogWebService webService, RemoteLogDatabase database) {
    return new RemoteLogManager(context, authManager, webService, database);
  }
}
