/*
 * Builds a new BiometricPinGate on every get from four providers typed FeatureAccess, Selectable,
 * Expandable and Toggleable. get resolves them at call time and passes the results by position to
 * newInstance, which calls the constructor. create only wraps the providers in a factory, and
 * nothing is cached between calls.
 */
package biometric;

import dagger.internal.Factory;
import feature.access.FeatureAccess;
import javax.inject.Provider;
import settings.Expandable;
import settings.Selectable;
import settings.Toggleable;

public final class PresenterFactory implements Factory<BiometricPinGate> {
    private final Provider<FeatureAccess> repositoryProvider;
    private final Provider<Selectable> settingsProvider;
    private final Provider<Expandable> apiProvider;
    private final Provider<Toggleable> modelProvider;

    public PresenterFactory(
            Provider<FeatureAccess> repositoryProvider,
            Provider<Selectable> settingsProvider,
            Provider<Expandable> apiProvider,
            Provider<Toggleable> modelProvider) {
        this.repositoryProvider = repositoryProvider;
        this.settingsProvider = settingsProvider;
        this.apiProvider = apiProvider;
        this.modelProvider = modelProvider;
    }

    @Override
    public BiometricPinGate get() {
        // Each call asks every provider again, so any sharing of collaborators between gates comes
        // only from the providers' scopes.
        return newInstance(
                repositoryProvider.get(),
                settingsProvider.get(),
                apiProvider.get(),
                modelProvider.get());
    }

    public static PresenterFactory create(
            Provider<FeatureAccess> repositoryProvider,
            Provider<Selectable> settingsProvider,
            Provider<Expandable> apiProvider,
            Provider<Toggleable> modelProvider) {
        return new PresenterFactory(
                repositoryProvider,
                settingsProvider,
                apiProvider,
                modelProvider);
    }

    /**
     * Arguments bind by position only, and the provider field names do not match these parameter
     * names word for word, so match them by type when changing either list.
     */
    public static BiometricPinGate newInstance(
            FeatureAccess feature,
            Selectable text,
            Expandable resources,
            Toggleable switching) {
        return new BiometricPinGate(
                feature,
                text,
                resources,
                switching);
    }
}
