package app.di.sandbox2;

import com.ixtafen.sandbox.screens.auth.SandboxAuthWebService;

import hs.a_2;

import network2.ApiClient;

import ur.d_2;

/**
 * Builds a new SandboxAuthWebService from the ApiClient provider on every get().
 */
public final class SandboxAuthWebServiceFactory implements d_2<SandboxAuthWebService> {
    private final a_2<ApiClient> apiClientProvider;

    public SandboxAuthWebServiceFactory(a_2<ApiClient> apiClientProvider) {
        this.apiClientProvider = apiClientProvider;
    }

    @Override
    public SandboxAuthWebService get() {
        return newInstance(apiClientProvider.get());
    }

    public static SandboxAuthWebServiceFactory create(a_2<ApiClient> apiClientProvider) {
        return new SandboxAuthWebServiceFactory(apiClientProvider);
    }

    /**
     * Use this when an ApiClient is already at hand and no provider is needed.
     */
    public static SandboxAuthWebService newInstance(ApiClient apiClient) {
        return new SandboxAuthWebService(apiClient);
    }
}
