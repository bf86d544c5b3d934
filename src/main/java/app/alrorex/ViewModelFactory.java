/*
 * Supplies IsAlroRexSetUseCase objects. Each one is built by createInstance around a single
 * GetAlroRexIdUseCase, taken from the held provider at the moment get() is called. That use case
 * is the only dependency, and a new instance is made per call.
 */
package app.alrorex;

import javax.inject.Provider;
import dagger.internal.Factory;

/**
 * Builds IsAlroRexSetUseCase on top of GetAlroRexIdUseCase.
 */
public final class ViewModelFactory implements Factory<IsAlroRexSetUseCase> {
  private final Provider<GetAlroRexIdUseCase> repositoryProvider;

  public ViewModelFactory(Provider<GetAlroRexIdUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ViewModelFactory create(Provider<GetAlroRexIdUseCase> repositoryProvider) {
    return new ViewModelFactory(repositoryProvider);
  }

  public static IsAlroRexSetUseCase createInstance(
      GetAlroRexIdUseCase alroRex) {
    return new IsAlroRexSetUseCase(alroRex);
  }

  @Override
  public IsAlroRexSetUseCase get() {
    return createInstance(repositoryProvider.get());
  }
}
