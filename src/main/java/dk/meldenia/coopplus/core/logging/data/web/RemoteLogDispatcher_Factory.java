/*
 * Creates a new RemoteLogDispatcher on every get or newInstance call, while create always hands
 * out the same shared factory.
 */
package dk.meldenia.coopplus.core.logging.data.web;

import ab.Factory;

public final class RemoteLogDispatcher_Factory implements Factory<RemoteLogDispatcher> {
  @Override
  public RemoteLogDispatcher get() {
    return newInstance();
  }

  public static RemoteLogDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static RemoteLogDispatcher newInstance() {
    return new RemoteLogDispatcher();
  }

  /**
   * The holder class delays building the shared factory until create first runs, and JVM class
   * initialisation ensures only one is made, even across threads.
   */
  private static final class InstanceHolder {
    private static final RemoteLogDispatcher_Factory INSTANCE = new RemoteLogDispatcher_Factory();
  }
}
