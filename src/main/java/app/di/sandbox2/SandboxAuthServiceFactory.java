/*
 * Creates SandboxAuthViewModel objects from four dependencies: UserPropertiesStore,
 * AuthenticationManager, SandboxAuthWebService and DispatcherProvider. The constructor keeps one
 * provider per dependency. get() resolves all four before handing them to newInstance, which calls
 * the view model constructor. The SandboxAuthWebService it takes is the type
 * SandboxAuthWebServiceFactory builds from an ApiClient. Every get() returns a new view model.
 */
package app.di.sandbox2;

import com.ixtafen.core.auth.AuthenticationManager;
import com.ixtafen.sandbox.screens.auth.SandboxAuthWebService;

import app.core2.UserPropertiesStore;

import app.dispatch.DispatcherProvider;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class SandboxAuthServiceFactory implements Factory<SandboxAuthViewModel> {
    private final Provider<UserPropertiesStore> userPropertiesStoreProvider;

    private final Provider<AuthenticationManager> authenticationManagerProvider;

    /**
     * Supplies the SandboxAuthWebService that is passed as the third constructor argument.
     */
    private final Provider<SandboxAuthWebService> authenticationWebServiceProvider;

    /**
     * This field's name drops the Provider suffix the others add to their type, so
     * dispatcherProvider here is a Provider of DispatcherProvider.
     */
    private final Provider<DispatcherProvider> dispatcherProvider;

    public SandboxAuthServiceFactory(Provider<UserPropertiesStore> userPropertiesStoreProvider,
                                     Provider<AuthenticationManager> authenticationManagerProvider,
                                     Provider<SandboxAuthWebService> authenticationWebServiceProvider,
                                     Provider<DispatcherProvider> dispatcherProvider) {
        this.userPropertiesStoreProvider = userPropertiesStoreProvider;
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.authenticationWebServiceProvider = authenticationWebServiceProvider;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public SandboxAuthViewModel get() {
        // The four lookups happen on every call, so a view model shares resolved values with an
        // earlier one only if the providers themselves return shared objects.
        return newInstance(userPropertiesStoreProvider.get(), authenticationManagerProvider.get(), authenticationWebServiceProvider.get(), dispatcherProvider.get());
    }

    public static SandboxAuthServiceFactory create(
            Provider<UserPropertiesStore> userPropertiesStoreProvider,
            Provider<AuthenticationManager> authenticationManagerProvider,
            Provider<SandboxAuthWebService> authenticationWebServiceProvider,
            Provider<DispatcherProvider> dispatcherProvider) {
        return new SandboxAuthServiceFactory(userPropertiesStoreProvider, authenticationManagerProvider, authenticationWebServiceProvider, dispatcherProvider);
    }

    public static SandboxAuthViewModel newInstance(
            UserPropertiesStore userPropertiesStore, AuthenticationManager authenticationManager,
            SandboxAuthWebService authenticationWebService, DispatcherProvider dispatcherProvider) {
        return new SandboxAuthViewModel(userPropertiesStore, authenticationManager, authenticationWebService, dispatcherProvider);
    }
}
