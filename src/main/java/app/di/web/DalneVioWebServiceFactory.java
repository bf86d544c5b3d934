package app.di.web;

import android.content.Context;

import app.core2.UserPropertiesStore;

import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.dalnevio.web.DalneVioWebService;

import feature.access.FeatureAccess;

import hs.a_2;

import network2.ApiClient;

import ur.d_2;

/**
 * Wires six dependencies into DalneVioWebService. The jsonProvider field is typed by the
 * short-named bw.a_2 and is passed through unchanged. Every get() resolves all six providers again
 * and constructs a new service.
 */
public final class DalneVioWebServiceFactory implements d_2<DalneVioWebService> {
    private final a_2<UserPropertiesStore> userPropertiesStoreProvider;

    private final a_2<ApiClient> apiClientProvider;

    private final a_2<Context> applicationContextProvider;

    private final a_2<FeatureAccess> featureAccessProvider;

    private final a_2<bw.a_2> jsonProvider;

    private final a_2<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider;

    public DalneVioWebServiceFactory(a_2<UserPropertiesStore> userPropertiesStoreProvider,
                                       a_2<ApiClient> apiClientProvider,
                                       a_2<Context> applicationContextProvider,
                                       a_2<FeatureAccess> featureAccessProvider,
                                       a_2<bw.a_2> jsonProvider,
                                       a_2<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider) {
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

    public static DalneVioWebServiceFactory create(
            a_2<UserPropertiesStore> userPropertiesStoreProvider,
            a_2<ApiClient> apiClientProvider,
            a_2<Context> applicationContextProvider,
            a_2<FeatureAccess> featureAccessProvider,
            a_2<bw.a_2> jsonProvider,
            a_2<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider) {
        return new DalneVioWebServiceFactory(userPropertiesStoreProvider, apiClientProvider, applicationContextProvider, featureAccessProvider, jsonProvider, remoteLogInterceptorBuilderProvider);
    }

    /**
     * Static entry point for building the service from already-resolved values, without any
     * provider.
     */
    public static DalneVioWebService newInstance(UserPropertiesStore userPropertiesStore,
                                                   ApiClient apiClient,
                                                   Context applicationContext,
                                                   FeatureAccess featureAccess, bw.a_2 json,
                                                   RemoteLogInterceptorBuilder remoteLogInterceptorBuilder) {
        return new DalneVioWebService(userPropertiesStore, apiClient, applicationContext, featureAccess, json, remoteLogInterceptorBuilder);
    }
}
