/*
 * Builds a ScanResultResolver from a set of ScannedCodeResolver plugins and a separate
 * EanScannedCodeResolver. get resolves the set provider and then the single-resolver provider, and
 * passes both to newInstance in that order. create only stores the providers. Each get call yields
 * a new ScanResultResolver.
 */
package app.scan.resolve;

import java.util.Set;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PluginRegistryFactory implements Factory<ScanResultResolver> {
  private final Provider<Set<ScannedCodeResolver>> pluginsProvider;

  /**
   * This resolver is supplied apart from the set, so it reaches ScanResultResolver as its own
   * constructor argument.
   */
  private final Provider<EanScannedCodeResolver> defaultPluginProvider;

  public PluginRegistryFactory(Provider<Set<ScannedCodeResolver>> pluginsProvider,
      Provider<EanScannedCodeResolver> defaultPluginProvider) {
    this.pluginsProvider = pluginsProvider;
    this.defaultPluginProvider = defaultPluginProvider;
  }

  public static PluginRegistryFactory create(Provider<Set<ScannedCodeResolver>> pluginsProvider,
      Provider<EanScannedCodeResolver> defaultPluginProvider) {
    return new PluginRegistryFactory(pluginsProvider, defaultPluginProvider);
  }

  public static ScanResultResolver newInstance(Set<ScannedCodeResolver> plugins,
      EanScannedCodeResolver defaultPlugin) {
    return new ScanResultResolver(plugins, defaultPlugin);
  }

  @Override
  public ScanResultResolver get() {
    return newInstance(pluginsProvider.get(), defaultPluginProvider.get());
  }
}
