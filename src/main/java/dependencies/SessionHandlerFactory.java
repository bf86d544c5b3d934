/*
 * Supplies GetTicketByIdUseCase objects, which depend on another use case, GetTicketsUseCase, plus
 * a StoresRepository. get() resolves both from its providers, and createInstance passes them to
 * the constructor in that order, building a new instance per call.
 */
package dependencies;

import javax.inject.Provider;
import app.di.providers.StoresRepository;
import dagger.internal.Factory;

public final class SessionHandlerFactory implements Factory<GetTicketByIdUseCase> {
  /**
   * Despite the name, this yields the GetTicketsUseCase passed first to the constructor.
   */
  private final Provider<GetTicketsUseCase> sessionProvider;

  private final Provider<StoresRepository> configProvider;

  public SessionHandlerFactory(Provider<GetTicketsUseCase> sessionProvider,
      Provider<StoresRepository> configProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  public static SessionHandlerFactory create(Provider<GetTicketsUseCase> sessionProvider,
      Provider<StoresRepository> configProvider) {
    return new SessionHandlerFactory(sessionProvider, configProvider);
  }

  public static GetTicketByIdUseCase createInstance(GetTicketsUseCase ticketStore,
      StoresRepository config) {
    return new GetTicketByIdUseCase(ticketStore, config);
  }

  @Override
  public GetTicketByIdUseCase get() {
    return createInstance(sessionProvider.get(), configProvider.get());
  }
}
