/*
 * Dagger factory that turns an ApiClient into a SandboxAuthWebService: get() takes the client from
 * its provider and newInstance wraps it in a new service.
 */
package app.di.sandbox2;

import com.ixtafen.sandbox.screens.auth.SandboxAuthWebService;

import javax.inject.Provider;

import network2.ApiClient;

import dagger.internal.Factory;

public final class SandboxAuthWebServiceFactory implements Factory<SandboxAuthWebService> {
    private final Provider<ApiClient> apiClientProvider;

    public SandboxAuthWebServiceFactory(Provider<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public SandboxAuthWebService get() {
        // A new web service is built on each call around whatever client the provider returns.
        return newInstance(apiClientProvider.get());
    }

    public static SandboxAuthWebServiceFactory create(Provider<ApiClient> apiClientProvider) {
        return new SandboxAuthWebServiceFactory(apiClientProvider);
    }

    public static SandboxAuthWebService newInstance(ApiClient apiClient) {
        return new SandboxAuthWebService(apiClient);
    }
}
