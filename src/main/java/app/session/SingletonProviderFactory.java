/*
 * Creates UserSession objects, which have no dependencies. The factory itself is one shared
 * instance held by Holder, but get returns a new UserSession each time it is called.
 */
package app.session;

import dagger.internal.Factory;

public final class SingletonProviderFactory implements Factory<UserSession> {
  @Override
  public UserSession get() {
    return newInstance();
  }

  public static SingletonProviderFactory create() {
    return Holder.getInstance();
  }

  public static UserSession newInstance() {
    return new UserSession();
  }

  private static final class Holder {
    private static final SingletonProviderFactory instance = new SingletonProviderFactory();

    static SingletonProviderFactory getInstance() {
      return instance;
    }
  }
}
