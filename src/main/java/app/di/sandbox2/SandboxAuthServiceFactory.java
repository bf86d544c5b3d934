package app.di.sandbox2;

import com.ixtafen.core.auth.AuthenticationManager;
import com.ixtafen.sandbox.screens.auth.SandboxAuthWebService;

import app.core2.UserPropertiesStore;

import app.dispatch.DispatcherProvider;

import hs.a_2;

import ur.d_2;

/**
 * Despite its name this factory builds SandboxAuthViewModel from four dependencies. Each get()
 * resolves every provider again and returns a new view model, so two calls never share one
 * instance through this factory.
 */
public final class SandboxAuthServiceFactory implements d_2<SandboxAuthViewModel> {
    private final a_2<UserPropertiesStore> userPropertiesStoreProvider;

    private final a_2<AuthenticationManager> authenticationManagerProvider;

    private final a_2<SandboxAuthWebService> authenticationWebServiceProvider;

    private final a_2<DispatcherProvider> dispatcherProvider;

    public SandboxAuthServiceFactory(a_2<UserPropertiesStore> userPropertiesStoreProvider,
                                     a_2<AuthenticationManager> authenticationManagerProvider,
                                     a_2<SandboxAuthWebService> authenticationWebServiceProvider,
                                     a_2<DispatcherProvider> dispatcherProvider) {
        this.userPropertiesStoreProvider = userPropertiesStoreProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.authenticationWebServiceProvider = authenticationWebServiceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SandboxAuthViewModel get() {
        // Arguments follow the newInstance order: user properties, authentication manager, web
        // service, dispatcher.
        return newInstance(userPropertiesStoreProvider.get(), authenticationManagerProvider.get(), authenticationWebServiceProvider.get(), dispatcherProvider.get());
    }

    public static SandboxAuthServiceFactory create(
            a_2<UserPropertiesStore> userPropertiesStoreProvider,
            a_2<AuthenticationManager> authenticationManagerProvider,
            a_2<SandboxAuthWebService> authenticationWebServiceProvider,
            a_2<DispatcherProvider> dispatcherProvider) {
        return new SandboxAuthServiceFactory(userPropertiesStoreProvider, authenticationManagerProvider, authenticationWebServiceProvider, dispatcherProvider);
    }

    /**
     * Direct construction path for callers that already hold all four dependencies.
     */
    public static SandboxAuthViewModel newInstance(
            UserPropertiesStore userPropertiesStore, AuthenticationManager authenticationManager,
            SandboxAuthWebService authenticationWebService, DispatcherProvider dispatcherProvider) {
        return new SandboxAuthViewModel(userPropertiesStore, authenticationManager, authenticationWebService, dispatcherProvider);
    }
}
