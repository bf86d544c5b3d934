/*
 * Dagger factory whose get and newInstance build a new DefaultDispatcherProvider on every call,
 * while the factory object itself is shared.
 */
package app.dispatch;

import dagger.internal.Factory;

public final class InstanceProvider implements Factory<DefaultDispatcherProvider> {
  @Override
  public DefaultDispatcherProvider get() {
    return newInstance();
  }

  public static InstanceProvider getInstance() {
    return Holder.getInstance();
  }

  public static DefaultDispatcherProvider newInstance() {
    return new DefaultDispatcherProvider();
  }

  /**
   * Holder defers creating the shared factory until getInstance first runs.
   */
  private static final class Holder {
    private static final InstanceProvider instance = new InstanceProvider();

    static InstanceProvider getInstance() {
      return instance;
    }
  }
}
