/*
 * Builds the news feed web service for dependency injection. The six providers are stored at
 * construction and resolved on every get call, left to right. The values then go to newInstance,
 * which calls the service constructor directly, so each get creates a new service.
 */
package app.newsfeed.di;

import android.content.Context;

import com.google.gson.Gson;
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.newsfeed.data.web.NewsFeedWebService;

import dagger.internal.Factory;
import feature.access.FeatureAccess;
import javax.inject.Provider;
import network2.ApiClient;
import app.core2.UserPropertiesStore;

public final class NewsFeedWebServiceFactory implements Factory<NewsFeedWebService> {
    private final Provider<UserPropertiesStore> userPropertiesStoreProvider;
    private final Provider<Context> contextProvider;
    private final Provider<ApiClient> apiClientProvider;
    private final Provider<FeatureAccess> featureAccessProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider;

    /**
     * Parameters are positional: provider through provider6 supply user properties, context, API
     * client, feature access, Gson and the remote log interceptor builder, in that order.
     */
    public NewsFeedWebServiceFactory(Provider<UserPropertiesStore> provider, Provider<Context> provider2, Provider<ApiClient> provider3, Provider<FeatureAccess> provider4, Provider<Gson> provider5, Provider<RemoteLogInterceptorBuilder> provider6) {
        this.userPropertiesStoreProvider = provider;
        this.contextProvider = provider2;
        this.apiClientProvider = provider3;
        this.featureAccessProvider = provider4;
        this.gsonProvider = provider5;
        this.remoteLogInterceptorBuilderProvider = provider6;
    }

    public static NewsFeedWebServiceFactory create(Provider<UserPropertiesStore> provider, Provider<Context> provider2, Provider<ApiClient> provider3, Provider<FeatureAccess> provider4, Provider<Gson> provider5, Provider<RemoteLogInterceptorBuilder> provider6) {
        return new NewsFeedWebServiceFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Lets callers that already hold all six values build the service without going through
     * providers.
     */
    public static NewsFeedWebService newInstance(UserPropertiesStore userPropertiesStore, Context context, ApiClient apiClient, FeatureAccess featureAccess, Gson gson, RemoteLogInterceptorBuilder remoteLogInterceptorBuilder) {
        return new NewsFeedWebService(userPropertiesStore, context, apiClient, featureAccess, gson, remoteLogInterceptorBuilder);
    }

    @Override
    public NewsFeedWebService get() {
        // If any provider throws, the exception leaves get and the providers to its right are
        // never consulted, because Java evaluates arguments left to right.
        return newInstance(this.userPropertiesStoreProvider.get(), this.contextProvider.get(), this.apiClientProvider.get(), this.featureAccessProvider.get(), this.gsonProvider.get(), this.remoteLogInterceptorBuilderProvider.get());
    }
}
