/*
 * Supplies DalneVioWebService objects to Dagger. The factory's constructor only captures providers
 * for the user properties store, the API client, the application Context, FeatureAccess, the JSON
 * configuration and the remote log interceptor builder. The service itself is built in
 * newInstance. A component obtains the factory through the static create(), and newInstance() can
 * be called directly when all six values are already resolved.
 */
package app.di.web;

import android.content.Context;

import app.core2.UserPropertiesStore;

import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.dalnevio.web.DalneVioWebService;

import feature.access.FeatureAccess;

import javax.inject.Provider;

import network2.ApiClient;

import dagger.internal.Factory;

/**
 * Wires six dependencies into DalneVioWebService. The jsonProvider field is typed by the
 * kotlinx.serialization's Json and is passed through unchanged. Every get() resolves all six providers again
 * and constructs a new service.
 */
public final class DalneVioWebServiceFactory implements Factory<DalneVioWebService> {
    /**
     * Passed first; the same UserPropertiesStore type that the sandbox view model factory also
     * takes.
     */
    private final Provider<UserPropertiesStore> userPropertiesStoreProvider;

    /**
     * The ApiClient type that SandboxAuthWebServiceFactory also wraps.
     */
    private final Provider<ApiClient> apiClientProvider;

    private final Provider<Context> applicationContextProvider;

    private final Provider<FeatureAccess> featureAccessProvider;

    /**
     * Written with its fully qualified name, not through an import.
     */
    private final Provider<kotlinx.serialization.json.Json> jsonProvider;

    /**
     * Resolved last in get() and passed as the final constructor argument.
     */
    private final Provider<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider;

    /**
     * Stores the six providers without calling them, so building the factory triggers no lookups.
     */
    public DalneVioWebServiceFactory(Provider<UserPropertiesStore> userPropertiesStoreProvider,
                                       Provider<ApiClient> apiClientProvider,
                                       Provider<Context> applicationContextProvider,
                                       Provider<FeatureAccess> featureAccessProvider,
                                       Provider<kotlinx.serialization.json.Json> jsonProvider,
                                       Provider<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider) {
        this.userPropertiesStoreProvider = userPropertiesStoreProvider;
        this.apiClientProvider = apiClientProvider;
        this.applicationContextProvider = applicationContextProvider;
        this.featureAccessProvider = featureAccessProvider;
        this.jsonProvider = jsonProvider;
        this.remoteLogInterceptorBuilderProvider = remoteLogInterceptorBuilderProvider;
    }

    @Override
    public DalneVioWebService get() {
        // Argument order mirrors the constructor of DalneVioWebService; keep the two in step
        // when adding a dependency.
        return newInstance(userPropertiesStoreProvider.get(), apiClientProvider.get(), applicationContextProvider.get(), featureAccessProvider.get(), jsonProvider.get(), remoteLogInterceptorBuilderProvider.get());
    }

    /**
     * Static entry point that takes the same six providers, in the same order, as the constructor.
     */
    public static DalneVioWebServiceFactory create(
            Provider<UserPropertiesStore> userPropertiesStoreProvider,
            Provider<ApiClient> apiClientProvider,
            Provider<Context> applicationContextProvider,
            Provider<FeatureAccess> featureAccessProvider,
            Provider<kotlinx.serialization.json.Json> jsonProvider,
            Provider<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider) {
        return new DalneVioWebServiceFactory(userPropertiesStoreProvider, apiClientProvider, applicationContextProvider, featureAccessProvider, jsonProvider, remoteLogInterceptorBuilderProvider);
    }

    /**
     * Constructs the service with its arguments in parameter order, with Context and FeatureAccess
     * between the client and the Json, and performs no checks of its own, so null values pass
     * through.
     */
    public static DalneVioWebService newInstance(UserPropertiesStore userPropertiesStore,
                                                   ApiClient apiClient,
                                                   Context applicationContext,
                                                   FeatureAccess featureAccess, kotlinx.serialization.json.Json json,
                                                   RemoteLogInterceptorBuilder remoteLogInterceptorBuilder) {
        return new DalneVioWebService(userPropertiesStore, apiClient, applicationContext, featureAccess, json, remoteLogInterceptorBuilder);
    }
}
