/*
 * Dagger factory that builds a ReceiptsRepository from a ReceiptsWebService and a
 * DispatcherProvider. An instance holds one provider for each. On every get() it pulls one value
 * from each provider and passes them to newInstance, which calls the constructor, so each call
 * yields a new repository. The static create and newInstance methods are entry points for wiring
 * code.
 */
package receipts.factory;

import app.dispatch.DispatcherProvider;

import com.ixtafen.receipts.data.ReceiptsWebService;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ReceiptsRepositoryFactory implements Factory<ReceiptsRepository> {
    private final Provider<ReceiptsWebService> webServiceProvider;

    private final Provider<DispatcherProvider> dataSourceProvider;

    public ReceiptsRepositoryFactory(
        Provider<ReceiptsWebService> webServiceProvider, Provider<DispatcherProvider> dataSourceProvider
    ) {
        this.webServiceProvider = webServiceProvider;
        this.dataSourceProvider = dataSourceProvider;
    }

    public static ReceiptsRepositoryFactory create(
        Provider<ReceiptsWebService> webServiceProvider, Provider<DispatcherProvider> dataSourceProvider
    ) {
        return new ReceiptsRepositoryFactory(webServiceProvider, dataSourceProvider);
    }

    public static ReceiptsRepository newInstance(ReceiptsWebService webService,
        DispatcherProvider dataSource) {
        return new ReceiptsRepository(webService, dataSource);
    }

    @Override
    public ReceiptsRepository get() {
        return newInstance(webServiceProvider.get(), dataSourceProvider.get());
    }
}
