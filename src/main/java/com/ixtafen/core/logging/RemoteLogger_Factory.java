/*
 * Creates RemoteLogger objects and hands each one the RemoteLog provider itself rather than a
 * resolved RemoteLog.
 */
package com.ixtafen.core.logging;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class RemoteLogger_Factory implements Factory<RemoteLogger> {
  private final Provider<RemoteLog> remoteLogProvider;

  public RemoteLogger_Factory(Provider<RemoteLog> remoteLogProvider) {
    this.remoteLogProvider = remoteLogProvider;
  }

  @Override
  public RemoteLogger get() {
    // remoteLogProvider.get() is not called here. Resolving a RemoteLog is left to RemoteLogger,
    // which can do it later or more than once.
    return newInstance(remoteLogProvider);
  }

  public static RemoteLogger_Factory create(Provider<RemoteLog> remoteLogProvider) {
    return new RemoteLogger_Factory(remoteLogProvider);
  }

  public static RemoteLogger newInstance(Provider<RemoteLog> remoteLogProvider) {
    return new RemoteLogger(remoteLogProvider);
  }
}
