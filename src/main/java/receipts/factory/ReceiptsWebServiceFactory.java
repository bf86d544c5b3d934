/*
 * Dagger factory that produces a ReceiptsWebService from a UserPropertiesStore, an ApiClient and a
 * RemoteLogInterceptorBuilder. get() asks each stored provider for a value in that order and hands
 * the values to newInstance, which constructs a new service. The static create method wraps three
 * providers in a factory.
 */
package receipts.factory;

import app.core2.UserPropertiesStore;

import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.receipts.data.ReceiptsWebService;

import javax.inject.Provider;

import dagger.internal.Factory;

import network2.ApiClient;

public final class ReceiptsWebServiceFactory implements Factory<ReceiptsWebService> {
    private final Provider<UserPropertiesStore> clientProvider;

    private final Provider<ApiClient> authProvider;

    private final Provider<RemoteLogInterceptorBuilder> interceptorBuilderProvider;

    public ReceiptsWebServiceFactory(Provider<UserPropertiesStore> clientProvider,
        Provider<ApiClient> authProvider,
        Provider<RemoteLogInterceptorBuilder> interceptorBuilderProvider) {
        this.clientProvider = clientProvider;
        this.authProvider = authProvider;
        this.interceptorBuilderProvider = interceptorBuilderProvider;
    }

    public static ReceiptsWebServiceFactory create(Provider<UserPropertiesStore> clientProvider,
        Provider<ApiClient> authProvider,
        Provider<RemoteLogInterceptorBuilder> interceptorBuilderProvider) {
        return new ReceiptsWebServiceFactory(clientProvider, authProvider, interceptorBuilderProvider);
    }

    public static ReceiptsWebService newInstance(UserPropertiesStore client, ApiClient auth,
        RemoteLogInterceptorBuilder interceptorBuilder) {
        return new ReceiptsWebService(client, auth, interceptorBuilder);
    }

    @Override
    public ReceiptsWebService get() {
        // Nothing is cached here, so every get() call constructs a separate ReceiptsWebService.
        return newInstance(clientProvider.get(), authProvider.get(), interceptorBuilderProvider.get());
    }
}
