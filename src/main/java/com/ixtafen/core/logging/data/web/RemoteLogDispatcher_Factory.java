/*
 * Supplies RemoteLogDispatcher instances, which need no dependencies. create returns one shared
 * factory, and get builds a new dispatcher on every call.
 */
package com.ixtafen.core.logging.data.web;

import dagger.internal.Factory;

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
   * The holder class creates the shared factory only when create is first called, and class
   * initialization makes that creation thread-safe.
   */
  private static final class InstanceHolder {
    private static final RemoteLogDispatcher_Factory INSTANCE = new RemoteLogDispatcher_Factory();
  }
}
