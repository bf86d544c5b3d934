/*
 * Constructs a RemoteLogManager from four dependencies: the Android Context, the
 * AuthenticationManager, the RemoteLogWebService and the RemoteLogDatabase. get() reads every
 * provider at call time and passes the values, in that order, to newInstance, which calls the
 * constructor directly. Which RemoteLogWebService implementation the manager receives depends on
 * what webServiceProvider returns, not on this class.
 */
package dk.meldenia.coopplus.core.logging;

import binding.BindingFactory;

import android.content.Context;

import dk.meldenia.coopplus.core.auth.AuthenticationManager;
import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase;
import dk.meldenia.coopplus.core.logging.data.web.RemoteLogWebService;

import provision.InstanceProvider;

public final class RemoteLogManager_Factory implements BindingFactory<RemoteLogManager> {
  private final InstanceProvider<Context> contextProvider;

  private final InstanceProvider<AuthenticationManager> authenticationManagerProvider;

  private final InstanceProvider<RemoteLogWebService> webServiceProvider;

  private final InstanceProvider<RemoteLogDatabase> databaseProvider;

  public RemoteLogManager_Factory(InstanceProvider<Context> contextProvider,
      InstanceProvider<AuthenticationManager> authenticationManagerProvider,
      InstanceProvider<RemoteLogWebService> webServiceProvider,
      InstanceProvider<RemoteLogDatabase> databaseProvider) {
    this.contextProvider = contextProvider;
    this.authenticationManagerProvider = authenticationManagerProvider;
    this.webServiceProvider = webServiceProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public RemoteLogManager get() {
    // All four providers are read on each call, and a new RemoteLogManager is constructed every
    // time.
    return newInstance(contextProvider.get(), authenticationManagerProvider.get(), webServiceProvider.get(), databaseProvider.get());
  }

  public static RemoteLogManager_Factory create(InstanceProvider<Context> contextProvider,
      InstanceProvider<AuthenticationManager> authenticationManagerProvider,
      InstanceProvider<RemoteLogWebService> webServiceProvider,
      InstanceProvider<RemoteLogDatabase> databaseProvider) {
    return new RemoteLogManager_Factory(contextProvider, authenticationManagerProvider, webServiceProvider, databaseProvider);
  }

  /**
   * Static path for callers that already hold all four dependencies and want no provider lookups.
   */
  public static RemoteLogManager newInstance(Context context,
      AuthenticationManager authenticationManager, RemoteLogWebService webService,
      RemoteLogDatabase database) {
    return new RemoteLogManager(context, authenticationManager, webService, database);
  }
}
