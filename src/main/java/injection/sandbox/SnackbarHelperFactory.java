/*
 * Builds SandboxSnackbarViewModel objects from an Android Context and a SnackbarManager, both
 * resolved from Providers on each get() and passed to newInstance, which constructs a new view
 * model every time.
 */
package injection.sandbox;

import android.content.Context;

import com.ixtafen.core.arch.dialogs.SnackbarManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnackbarHelperFactory implements Factory<SandboxSnackbarViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<SnackbarManager> managerProvider;

  public SnackbarHelperFactory(Provider<Context> contextProvider,
      Provider<SnackbarManager> managerProvider) {
    this.contextProvider = contextProvider;
    this.managerProvider = managerProvider;
  }

  @Override
  public SandboxSnackbarViewModel get() {
    // The Context comes first because the view-model constructor takes it before the
    // SnackbarManager; which Context the Provider yields is decided where it is bound.
    return newInstance(contextProvider.get(), managerProvider.get());
  }

  public static SnackbarHelperFactory create(Provider<Context> contextProvider,
      Provider<SnackbarManager> managerProvider) {
    return new SnackbarHelperFactory(contextProvider, managerProvider);
  }

  public static SandboxSnackbarViewModel newInstance(Context contextProvider,
      SnackbarManager managerProvider) {
    return new SandboxSnackbarViewModel(contextProvider, managerProvider);
  }
}
