/*
 * A stateless factory shared through a lazily created singleton; each get() still returns a new
 * ScreenViewModel.
 */
package app.sandbox;

import dagger.internal.Factory;

public final class SandboxModelFactory implements Factory<ScreenViewModel> {
  public static SandboxModelFactory getInstance() {
    return SingletonHolder.instance();
  }

  public static ScreenViewModel newInstance() {
    return new ScreenViewModel();
  }

  @Override
  public ScreenViewModel get() {
    return newInstance();
  }

  /**
   * INSTANCE is created when this holder class is first initialized, on the first getInstance()
   * call, and JVM class initialization runs only once.
   */
  private static final class SingletonHolder {
    private static final SandboxModelFactory INSTANCE = new SandboxModelFactory();

    static SandboxModelFactory instance() {
      return INSTANCE;
    }
  }
}
