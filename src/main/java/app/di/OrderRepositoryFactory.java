/*
 * Supplies a MapProvider built by BaseAppModule.provideMapProvider from a ViewModelProvider, a
 * HuaweiMapProvider and a HuaweiServicesChecker, with the result passed through
 * Preconditions.checkNotNullFromProvides. The three dependencies arrive as providers and are
 * resolved only when get() runs.
 */
package app.di;

import core.ViewModelProvider;
import geo.MapProvider;
import app.di.platform.HuaweiMapProvider;
import app.di.platform.HuaweiServicesChecker;
import javax.inject.Provider;
import injection.Factory;
import injection.Preconditions;

public final class OrderRepositoryFactory implements Factory<MapProvider> {
    private final BaseAppModule module;
    private final Provider<ViewModelProvider> provider;
    private final Provider<HuaweiMapProvider> provider2;
    private final Provider<HuaweiServicesChecker> provider3;

    public OrderRepositoryFactory(BaseAppModule module, Provider<ViewModelProvider> provider, Provider<HuaweiMapProvider> provider2, Provider<HuaweiServicesChecker> provider3) {
        this.module = module;
        this.provider = provider;
        this.provider2 = provider2;
        this.provider3 = provider3;
    }

    public static OrderRepositoryFactory create(BaseAppModule module, Provider<ViewModelProvider> provider, Provider<HuaweiMapProvider> provider2, Provider<HuaweiServicesChecker> provider3) {
        return new OrderRepositoryFactory(module, provider, provider2, provider3);
    }

    /**
     * Takes resolved values, so callers that already hold all three can skip the providers.
     */
    public static MapProvider provide(BaseAppModule module, ViewModelProvider core, HuaweiMapProvider huaweiMap, HuaweiServicesChecker huaweiServices) {
        return Preconditions.checkNotNullFromProvides(module.provideMapProvider(core, huaweiMap, huaweiServices));
    }

    @Override
    public MapProvider get() {
        // Java evaluates arguments left to right, so the three providers are queried in this
        // order, all of them on every call, whichever ones the module then uses.
        return provide(module, provider.get(), provider2.get(), provider3.get());
    }
}
