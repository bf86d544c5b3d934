package app.di.tellenia;

import android.content.Context;

import com.ixtafen.tellenia.data.web.TelleNiaWebService;

import app.core2.UserPropertiesStore;

import feature.access.FeatureAccess;

import hs.a_2;

import network2.ApiClient;

import ur.d_2;

/**
 * Builds a new TelleNiaWebService on each get(), with five dependencies drawn from their
 * providers at call time.
 */
public final class TelleNiaWebServiceFactory implements d_2<TelleNiaWebService> {
    private final a_2<Context> contextProvider;

    private final a_2<ApiClient> clientProvider;

    private final a_2<UserPropertiesStore> repositoryProvider;

    private final a_2<FeatureAccess> storageProvider;

    private final a_2<bw.a_2> analyticsProvider;

    public TelleNiaWebServiceFactory(a_2<Context> contextProvider,
                                       a_2<ApiClient> clientProvider,
                                       a_2<UserPropertiesStore> repositoryProvider,
                                       a_2<FeatureAccess> storageProvider,
                                       a_2<bw.a_2> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.storageProvider = storageProvider;
        this.analyticsProvider = analyticsProvider;
    }

    public static TelleNiaWebServiceFactory create(a_2<Context> contextProvider,
                                                     a_2<ApiClient> clientProvider,
                                                     a_2<UserPropertiesStore> repositoryProvider,
                                                     a_2<FeatureAccess> storageProvider,
                                                     a_2<bw.a_2> analyticsProvider) {
        return new TelleNiaWebServiceFactory(contextProvider, clientProvider, repositoryProvider, storageProvider, analyticsProvider);
    }

    /**
     * Arguments go in the TelleNiaWebService constructor order: context, client, user
     * properties, feature access, then the bw.a_2 value.
     */
    public static TelleNiaWebService newInstance(Context context, ApiClient client, UserPropertiesStore repository, FeatureAccess storage, bw.a_2 analytics) {
        return new TelleNiaWebService(context, client, repository, storage, analytics);
    }

    @Override
    public TelleNiaWebService get() {
        // All five providers are read on every call, so any scoping of these dependencies is
        // decided by the providers, not here.
        return newInstance(contextProvider.get(),
            clientProvider.get(),
            repositoryProvider.get(),
            storageProvider.get(),
            analyticsProvider.get());
    }
}
