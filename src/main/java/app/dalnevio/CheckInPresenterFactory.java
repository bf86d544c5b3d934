/*
 * Dagger factory that assembles a DalneVioViewModel. create() or the constructor wraps four
 * providers, and get() pulls one value from each and passes them to the static newInstance(),
 * which calls the view model constructor.
 */
package app.dalnevio;

import com.ixtafen.dalnevio.session.DalneVioSessionManager;

import app.checkin2.CheckInStateStore;

import app.di.providers.StoresRepository;

import app.injection.DalneVioNavigator;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a DalneVioViewModel from four providers. Each get() creates a new view model.
 */
public final class CheckInPresenterFactory implements Factory<DalneVioViewModel> {
    private final Provider<DalneVioSessionManager> sessionManagerProvider;

    private final Provider<CheckInStateStore> storeProvider;

    /**
     * Despite its name, this supplies the DalneVioNavigator that goes third into the constructor.
     */
    private final Provider<DalneVioNavigator> trackerProvider;

    /**
     * Despite its name, this supplies the StoresRepository that goes fourth into the constructor.
     */
    private final Provider<StoresRepository> eventBusProvider;

    /**
     * Only stores the providers; no dependency is resolved until get() runs.
     */
    public CheckInPresenterFactory(Provider<DalneVioSessionManager> sessionManagerProvider, Provider<CheckInStateStore> storeProvider,
                                   Provider<DalneVioNavigator> trackerProvider, Provider<StoresRepository> eventBusProvider) {
        this.sessionManagerProvider = sessionManagerProvider;
        this.storeProvider = storeProvider;
        this.trackerProvider = trackerProvider;
        this.eventBusProvider = eventBusProvider;
    }

    /**
     * Static entry point with the same effect as the constructor.
     */
    public static CheckInPresenterFactory create(Provider<DalneVioSessionManager> sessionManagerProvider, Provider<CheckInStateStore> storeProvider,
                                                 Provider<DalneVioNavigator> trackerProvider, Provider<StoresRepository> eventBusProvider) {
        return new CheckInPresenterFactory(sessionManagerProvider, storeProvider, trackerProvider, eventBusProvider);
    }

    /**
     * The argument order must match the DalneVioViewModel constructor: session manager, state
     * store, navigator, stores repository.
     */
    public static DalneVioViewModel newInstance(DalneVioSessionManager sessionManager, CheckInStateStore store,
                                                  DalneVioNavigator tracker, StoresRepository eventBus) {
        return new DalneVioViewModel(sessionManager, store, tracker, eventBus);
    }

    @Override
    public DalneVioViewModel get() {
        // Queries the providers in constructor order on every call; whether a provider returns a
        // shared or a new object depends on how it is bound, not on this factory.
        return newInstance(sessionManagerProvider.get(), storeProvider.get(), trackerProvider.get(), eventBusProvider.get());
    }
}
