/*
 * Supplies TelleNiaWebService instances for dependency injection. create or the constructor stores
 * five providers, and get resolves them and hands the values to newInstance, which calls the
 * service constructor directly. newInstance can also be called on its own by code that already
 * holds the five values.
 */
package app.di.tellenia;

import android.content.Context;

import com.ixtafen.tellenia.data.web.TelleNiaWebService;

import app.core2.UserPropertiesStore;

import feature.access.FeatureAccess;

import javax.inject.Provider;

import network2.ApiClient;

import dagger.internal.Factory;

/**
 * Builds a new TelleNiaWebService on each get(), with five dependencies drawn from their
 * providers at call time.
 */
public final class TelleNiaWebServiceFactory implements Factory<TelleNiaWebService> {
    private final Provider<Context> contextProvider;

    private final Provider<ApiClient> clientProvider;

    /**
     * Holds the UserPropertiesStore, passed as the third constructor argument.
     */
    private final Provider<UserPropertiesStore> repositoryProvider;

    /**
     * Holds the FeatureAccess, passed fourth.
     */
    private final Provider<FeatureAccess> storageProvider;

    /**
     * Holds the kotlinx.serialization Json instance, passed last to the service.
     */
    private final Provider<kotlinx.serialization.json.Json> analyticsProvider;

    public TelleNiaWebServiceFactory(Provider<Context> contextProvider,
                                       Provider<ApiClient> clientProvider,
                                       Provider<UserPropertiesStore> repositoryProvider,
                                       Provider<FeatureAccess> storageProvider,
                                       Provider<kotlinx.serialization.json.Json> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static TelleNiaWebServiceFactory create(Provider<Context> contextProvider,
                                                     Provider<ApiClient> clientProvider,
                                                     Provider<UserPropertiesStore> repositoryProvider,
                                                     Provider<FeatureAccess> storageProvider,
                                                     Provider<kotlinx.serialization.json.Json> analyticsProvider) {
        // The providers are only stored here, not called, so no dependency is resolved until get.
        return new TelleNiaWebServiceFactory(contextProvider, clientProvider, repositoryProvider, storageProvider, analyticsProvider);
    }

    /**
     * Arguments go in the TelleNiaWebService constructor order: context, client, user
     * properties, feature access, then the kotlinx.serialization.json.Json value.
     */
    public static TelleNiaWebService newInstance(Context context, ApiClient client, UserPropertiesStore repository, FeatureAccess storage, kotlinx.serialization.json.Json analytics) {
        return new TelleNiaWebService(context, client, repository, storage, analytics);
    }

    @Override
    public TelleNiaWebService get() {
        // Providers are resolved in argument order, context first. Any exception a provider throws
        // propagates out of get before the service is built.
        return newInstance(contextProvider.get(),
            clientProvider.get(),
            repositoryProvider.get(),
            storageProvider.get(),
            analyticsProvider.get());
    }
}
