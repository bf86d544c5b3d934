/*
 * Supplies DeepLinkHandler instances through the Factory interface. Each get call asks both stored
 * providers for a current value and passes them to newInstance, so every handler receives whatever
 * FeatureLinkResolver set the plugins provider yields at that moment.
 */
package app.deeplink;

import java.util.Set;

import app.ui.text.ResourceNames;
import coupon.details.Factory;
import javax.inject.Provider;

public final class RegistryFactory implements Factory<DeepLinkHandler> {
    private final Provider<ResourceNames> dependencyProvider;
    private final Provider<Set<FeatureLinkResolver>> pluginsProvider;

    /**
     * The resolver-set provider comes first and ResourceNames second, the reverse of the field
     * order, so callers of create must follow the parameter order.
     */
    public RegistryFactory(Provider<Set<FeatureLinkResolver>> provider, Provider<ResourceNames> provider2) {
        this.pluginsProvider = provider;
        this.dependencyProvider = provider2;
    }

    public static RegistryFactory create(Provider<Set<FeatureLinkResolver>> provider, Provider<ResourceNames> provider2) {
        return new RegistryFactory(provider, provider2);
    }

    public static DeepLinkHandler newInstance(Set<FeatureLinkResolver> set, ResourceNames resourceNames) {
        return new DeepLinkHandler(set, resourceNames);
    }

    @Override
    public DeepLinkHandler get() {
        return newInstance(this.pluginsProvider.get(), this.dependencyProvider.get());
    }
}
