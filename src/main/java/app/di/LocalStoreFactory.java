/*
 * Supplies a MoneyFormatProvider by handing RegionSettings to BaseAppModule.provideLocaleProvider
 * and returning the result through Preconditions.checkNotNullFromProvides.
 */
package app.di;

import formatting.MoneyFormatProvider;
import app.core2.RegionSettings;
import javax.inject.Provider;
import injection.Factory;
import injection.Preconditions;

public final class LocalStoreFactory implements Factory<MoneyFormatProvider> {
    private final BaseAppModule module;
    private final Provider<RegionSettings> provider;

    public LocalStoreFactory(BaseAppModule module, Provider<RegionSettings> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LocalStoreFactory create(BaseAppModule module, Provider<RegionSettings> provider) {
        return new LocalStoreFactory(module, provider);
    }

    /**
     * Takes an already resolved RegionSettings, so callers that hold one can bypass the provider.
     */
    public static MoneyFormatProvider provide(BaseAppModule module, RegionSettings regionSettings) {
        return Preconditions.checkNotNullFromProvides(module.provideLocaleProvider(regionSettings));
    }

    @Override
    public MoneyFormatProvider get() {
        // RegionSettings is fetched from the provider on every call, before the module runs, so
        // nothing is reused between calls.
        return provide(module, provider.get());
    }
}
