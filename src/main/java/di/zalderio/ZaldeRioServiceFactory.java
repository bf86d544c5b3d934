package di.zalderio;

import com.ixtafen.bonus.data.coop.web.ZaldeRioWebService;

import app.session.MemberChecker;
import app.session.UserSession;

import javax.inject.Provider;

import dagger.internal.Factory;

/**
 * Builds a ZaldeRioPresenter from three providers. Each get() creates a new presenter, with no
 * caching.
 */
public final class ZaldeRioServiceFactory implements Factory<ZaldeRioPresenter> {
    private final Provider<ZaldeRioWebService> serviceProvider;

    private final Provider<MemberChecker> repositoryProvider;

    private final Provider<UserSession> cacheProvider;

    public ZaldeRioServiceFactory(Provider<ZaldeRioWebService> serviceProvider, Provider<MemberChecker> repositoryProvider, Provider<UserSession> cacheProvider) {
        this.serviceProvider = serviceProvider;
        this.repositoryProvider = repositoryProvider;
        this.cacheProvider = cacheProvider;
    }

    /**
     * The providers are stored unresolved. Nothing is fetched until get() is called.
     */
    public static ZaldeRioServiceFactory create(Provider<ZaldeRioWebService> serviceProvider, Provider<MemberChecker> repositoryProvider, Provider<UserSession> cacheProvider) {
        return new ZaldeRioServiceFactory(serviceProvider, repositoryProvider, cacheProvider);
    }

    /**
     * The argument order must match the ZaldeRioPresenter constructor: service, checker, session.
     */
    public static ZaldeRioPresenter newInstance(ZaldeRioWebService service, MemberChecker repository, UserSession cache) {
        return new ZaldeRioPresenter(service, repository, cache);
    }

    @Override
    public ZaldeRioPresenter get() {
        // Each provider is resolved on every call, so scoping depends entirely on those providers.
        return newInstance(serviceProvider.get(), repositoryProvider.get(), cacheProvider.get());
    }
}
