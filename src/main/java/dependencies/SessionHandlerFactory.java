package dependencies;

import hs.a_2;
import app.di.providers.StoresRepository;
import ur.d_2;

/**
 * Builds GetTicketByIdUseCase from a GetTicketsUseCase and a StoresRepository.
 */
public final class SessionHandlerFactory implements d_2<GetTicketByIdUseCase> {
  private final a_2<GetTicketsUseCase> sessionProvider;

  private final a_2<StoresRepository> configProvider;

  public SessionHandlerFactory(a_2<GetTicketsUseCase> sessionProvider,
      a_2<StoresRepository> configProvider) {
    this.sessionProvider = sessionProvider;
    this.configProvider = configProvider;
  }

  public static SessionHandlerFactory create(a_2<GetTicketsUseCase> sessionProvider,
      a_2<StoresRepository> configProvider) {
    return new SessionHandlerFactory(sessionProvider, configProvider);
  }

  /**
   * Argument order must match the GetTicketByIdUseCase constructor: ticket source first, then
   * stores repository.
   */
  public static GetTicketByIdUseCase createInstance(GetTicketsUseCase ticketStore,
      StoresRepository config) {
    return new GetTicketByIdUseCase(ticketStore, config);
  }

  @Override
  public GetTicketByIdUseCase get() {
    // Both dependencies are fetched fresh from their providers on each call; nothing is cached
    // here.
    return createInstance(sessionProvider.get(), configProvider.get());
  }
}
