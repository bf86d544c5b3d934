/*
 * Fills the logManager field of an already created RemoteLogWorker instead of constructing the
 * worker, and writes the field directly rather than through a setter.
 */
package dk.meldenia.coopplus.core.logging;

import injection.InstanceMembersInjector;

import provision.InstanceProvider;

public final class RemoteLogWorker_MembersInjector implements InstanceMembersInjector<RemoteLogWorker> {
  private final InstanceProvider<RemoteLogManager> logManagerProvider;

  public RemoteLogWorker_MembersInjector(InstanceProvider<RemoteLogManager> logManagerProvider) {
    this.logManagerProvider = logManagerProvider;
  }

  public static InstanceMembersInjector<RemoteLogWorker> create(
      InstanceProvider<RemoteLogManager> logManagerProvider) {
    return new RemoteLogWorker_MembersInjector(logManagerProvider);
  }

  @Override
  public void injectMembers(RemoteLogWorker instance) {
    // The manager is fetched at injection time, so repeated injections may set different instances
    // unless the provider shares one.
    injectLogManager(instance, logManagerProvider.get());
  }

  /**
   * The direct assignment requires logManager to be accessible from this package.
   */
  public static void injectLogManager(RemoteLogWorker instance, RemoteLogManager logManager) {
    instance.logManager = logManager;
  }
}
