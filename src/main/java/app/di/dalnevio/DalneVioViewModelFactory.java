package app.di.dalnevio;

import com.ixtafen.dalnevio.session.DalneVioSessionManager;

import factory.Factory;

import javax.inject.Provider;

/**
 * Creates a new DalneVioFragment for each get, taking the current session manager from its
 * provider. Instances are never cached here, so each call yields an independent object.
 */
public final class DalneVioViewModelFactory implements Factory<DalneVioFragment> {
  private final Provider<DalneVioSessionManager> sessionManagerProvider;

  public DalneVioViewModelFactory(Provider<DalneVioSessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public DalneVioFragment get() {
    return newInstance(sessionManagerProvider.get());
  }

  public static DalneVioViewModelFactory create(
      Provider<DalneVioSessionManager> sessionManagerProvider) {
    return new DalneVioViewModelFactory(sessionManagerProvider);
  }

  public static DalneVioFragment newInstance(DalneVioSessionManager sessionManager) {
    return new DalneVioFragment(sessionManager);
  }
}
