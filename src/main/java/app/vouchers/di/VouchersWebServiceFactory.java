/*
 * Dagger factory that builds a VouchersWebService from a user properties store, an API client and
 * a remote log interceptor builder. create wraps the three providers, newVouchersWebService builds
 * a service directly from instances, and get resolves each provider at call time.
 */
package app.vouchers.di;

import app.core2.UserPropertiesStore;

import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.vouchers.data.webservice.VouchersWebService;

import network2.ApiClient;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class VouchersWebServiceFactory implements Factory<VouchersWebService> {
    /**
     * Supplies the UserPropertiesStore passed as the service's first constructor argument.
     */
    private final Provider<UserPropertiesStore> builderProvider;
    private final Provider<ApiClient> clientProvider;
    private final Provider<RemoteLogInterceptorBuilder> logBuilderProvider;

    public VouchersWebServiceFactory(Provider<UserPropertiesStore> builderProvider, Provider<ApiClient> clientProvider, Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
        this.logBuilderProvider = logBuilderProvider;
    }

    public static VouchersWebServiceFactory create(Provider<UserPropertiesStore> builderProvider, Provider<ApiClient> clientProvider, Provider<RemoteLogInterceptorBuilder> logBuilderProvider) {
        return new VouchersWebServiceFactory(builderProvider, clientProvider, logBuilderProvider);
    }

    public static VouchersWebService newVouchersWebService(UserPropertiesStore builder, ApiClient client, RemoteLogInterceptorBuilder logBuilder) {
        return new VouchersWebService(builder, client, logBuilder);
    }

    @Override
    public VouchersWebService get() {
        // Each call resolves all three providers in constructor order and creates a new service,
        // so nothing is cached between calls.
        return newVouchersWebService(this.builderProvider.get(),this.clientProvider.get(),this.logBuilderProvider.get());
    }
}
