/*
 * Supplies TrackingProperties by passing a DefaultHeadersProvider to
 * BaseAppModule.provideTrackingEnhancer and returning the result through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di;

import app.ui.defaults.DefaultHeadersProvider;
import javax.inject.Provider;
import injection.Factory;
import injection.Preconditions;
import app.menu.model.TrackingProperties;

public final class ProfileFactory implements Factory<TrackingProperties> {
    private final BaseAppModule module;
    private final Provider<DefaultHeadersProvider> provider;

    public ProfileFactory(BaseAppModule module, Provider<DefaultHeadersProvider> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static ProfileFactory create(BaseAppModule module, Provider<DefaultHeadersProvider> provider) {
        return new ProfileFactory(module, provider);
    }

    /**
     * Static path for callers that already hold a DefaultHeadersProvider; get() reaches the same
     * code.
     */
    public static TrackingProperties provide(BaseAppModule module, DefaultHeadersProvider headersProvider) {
        return Preconditions.checkNotNullFromProvides(module.provideTrackingEnhancer(headersProvider));
    }

    @Override
    public TrackingProperties get() {
        // The headers provider is queried anew on every call, before the module runs.
        return provide(module, provider.get());
    }
}
