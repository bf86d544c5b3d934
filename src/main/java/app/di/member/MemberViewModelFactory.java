/*
 * Wires a store-association preferences object, the member web service, a StoresRepository and a
 * LongStore into an AlroRexRepositoryImpl. Callers can either hold a factory made by create and
 * call get, or call newInstance with values they already hold.
 */
package app.di.member;

import app.data2.LongStore;
import app.di.providers.StoresRepository;
import app.store.association.StoreAssociationPreferences;

import com.ixtafen.profile.data.web.MemberWebService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for AlroRexRepositoryImpl despite its name. Every get pulls a fresh value
 * from each of the four providers and builds a new instance.
 */
public final class MemberViewModelFactory implements Factory<AlroRexRepositoryImpl> {
  private final Provider<StoreAssociationPreferences> preferencesProvider;

  private final Provider<MemberWebService> memberWebServiceProvider;

  private final Provider<StoresRepository> profileProvider;

  private final Provider<LongStore> sessionProvider;

  /**
   * Only stores the four providers; nothing is resolved until get, so building the factory creates
   * none of the dependencies.
   */
  public MemberViewModelFactory(
      Provider<StoreAssociationPreferences> preferencesProvider,
      Provider<MemberWebService> memberWebServiceProvider,
      Provider<StoresRepository> profileProvider,
      Provider<LongStore> sessionProvider) {
    this.preferencesProvider = preferencesProvider;
    this.memberWebServiceProvider = memberWebServiceProvider;
    this.profileProvider = profileProvider;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public AlroRexRepositoryImpl get() {
    return newInstance(preferencesProvider.get(), memberWebServiceProvider.get(), profileProvider.get(), sessionProvider.get());
  }

  public static MemberViewModelFactory create(
      Provider<StoreAssociationPreferences> preferencesProvider,
      Provider<MemberWebService> memberWebServiceProvider,
      Provider<StoresRepository> profileProvider,
      Provider<LongStore> sessionProvider) {
    return new MemberViewModelFactory(preferencesProvider, memberWebServiceProvider, profileProvider, sessionProvider);
  }

  /**
   * Passes its arguments through in the order preferences, web service, repository, session, which
   * is the order the AlroRexRepositoryImpl constructor takes. get goes through this same method,
   * so both paths build the object the same way from the same inputs.
   */
  public static AlroRexRepositoryImpl newInstance(
      StoreAssociationPreferences preferences,
      MemberWebService memberWebService,
      StoresRepository profile,
      LongStore session) {
    return new AlroRexRepositoryImpl(preferences, memberWebService, profile, session);
  }
}
