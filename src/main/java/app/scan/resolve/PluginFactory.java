/*
 * Produces EanScannedCodeResolver instances, which take no dependencies. create always returns the
 * same factory, held by the Holder class, while get builds a new resolver on every call.
 */
package app.scan.resolve;

import dagger.internal.Factory;

public final class PluginFactory implements Factory<EanScannedCodeResolver> {
  @Override
  public EanScannedCodeResolver get() {
    return newInstance();
  }

  public static PluginFactory create() {
    return Holder.getInstance();
  }

  public static EanScannedCodeResolver newInstance() {
    return new EanScannedCodeResolver();
  }

  private static final class Holder {
    private static final PluginFactory instance = new PluginFactory();

    static PluginFactory getInstance() {
      return instance;
    }
  }
}
