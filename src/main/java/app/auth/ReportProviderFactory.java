/*
 * Dagger factory for AuthFlow. On each get() it resolves a ResourceNames and a RemoteLogger, and
 * passes the ScanResultRouter provider itself, unresolved, so AuthFlow receives a source of
 * routers rather than one router.
 */
package app.auth;

import app.ui.text.ResourceNames;

import com.ixtafen.core.logging.RemoteLogger;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ReportProviderFactory implements Factory<AuthFlow> {
    private final Provider<ResourceNames> configProvider;
    private final Provider<RemoteLogger> preferencesProvider;
    private final Provider<ScanResultRouter> trueRandomProvider;

    /**
     * Arguments are stored by position, not by name: trueRandom goes to configProvider,
     * configuration to preferencesProvider, and preferences to trueRandomProvider.
     */
    public ReportProviderFactory(Provider<ResourceNames> trueRandom, Provider<RemoteLogger> configuration, Provider<ScanResultRouter> preferences) {
        this.configProvider = trueRandom;
        this.preferencesProvider = configuration;
        this.trueRandomProvider = preferences;
    }

    public static ReportProviderFactory create(Provider<ResourceNames> trueRandom, Provider<RemoteLogger> configuration, Provider<ScanResultRouter> preferences) {
        return new ReportProviderFactory(trueRandom, configuration, preferences);
    }

    public static AuthFlow provideOkHttpClient(ResourceNames trueRandom, RemoteLogger configuration, Provider<ScanResultRouter> preferences) {
        return new AuthFlow(trueRandom, configuration, preferences);
    }

    @Override
    public AuthFlow get() {
        // Each call builds a new AuthFlow.
        return provideOkHttpClient(this.configProvider.get(), this.preferencesProvider.get(), this.trueRandomProvider);
    }
}
