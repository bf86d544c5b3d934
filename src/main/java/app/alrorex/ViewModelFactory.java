package app.alrorex;

import hs.a_2;
import ur.d_2;

/**
 * Builds IsAlroRexSetUseCase on top of GetAlroRexIdUseCase.
 */
public final class ViewModelFactory implements d_2<IsAlroRexSetUseCase> {
  private final a_2<GetAlroRexIdUseCase> repositoryProvider;

  public ViewModelFactory(a_2<GetAlroRexIdUseCase> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  public static ViewModelFactory create(a_2<GetAlroRexIdUseCase> repositoryProvider) {
    return new ViewModelFactory(repositoryProvider);
  }

  /**
   * The only input is the store-id use case, so the associated store check relies on it.
   */
  public static IsAlroRexSetUseCase createInstance(
      GetAlroRexIdUseCase alroRex) {
    return new IsAlroRexSetUseCase(alroRex);
  }

  @Override
  public IsAlroRexSetUseCase get() {
    // The underlying use case comes fresh from its provider on each call.
    return createInstance(repositoryProvider.get());
  }
}
