/*
 * Builds RemoteLogger objects by handing them the RemoteLog provider itself, not a resolved
 * RemoteLog.
 */
package dk.meldenia.coopplus.core.logging;

import binding.BindingFactory;

import provision.InstanceProvider;

public final class RemoteLogger_Factory implements BindingFactory<RemoteLogger> {
  private final InstanceProvider<RemoteLog> remoteLogProvider;

  public RemoteLogger_Factory(InstanceProvider<RemoteLog> remoteLogProvider) {
    this.remoteLogProvider = remoteLogProvider;
  }

  @Override
  public RemoteLogger get() {
    // Unlike the other factories, get() never calls the provider here, so a RemoteLog is resolved
    // only when RemoteLogger queries the provider, if it ever does.
    return newInstance(remoteLogProvider);
  }

  public static RemoteLogger_Factory create(InstanceProvider<RemoteLog> remoteLogProvider) {
    return new RemoteLogger_Factory(remoteLogProvider);
  }

  public static RemoteLogger newInstance(InstanceProvider<RemoteLog> remoteLogProvider) {
    return new RemoteLogger(remoteLogProvider);
  }
}
