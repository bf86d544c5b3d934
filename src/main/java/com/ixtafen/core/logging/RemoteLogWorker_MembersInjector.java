/*
 * Fills the logManager field of a RemoteLogWorker that was created by some other code rather than
 * by the injector. Each injectMembers call resolves one RemoteLogManager and assigns it directly.
 */
package com.ixtafen.core.logging;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class RemoteLogWorker_MembersInjector implements MembersInjector<RemoteLogWorker> {
  private final Provider<RemoteLogManager> logManagerProvider;

  public RemoteLogWorker_MembersInjector(Provider<RemoteLogManager> logManagerProvider) {
    this.logManagerProvider = logManagerProvider;
  }

  @Override
  public void injectMembers(RemoteLogWorker instance) {
    injectLogManager(instance, logManagerProvider.get());
  }

  public static MembersInjector<RemoteLogWorker> create(
      Provider<RemoteLogManager> logManagerProvider) {
    return new RemoteLogWorker_MembersInjector(logManagerProvider);
  }

  public static void injectLogManager(RemoteLogWorker instance, RemoteLogManager logManager) {
    // Writes the field directly, so logManager must stay non-private and visible from this
    // package.
    instance.logManager = logManager;
  }
}
