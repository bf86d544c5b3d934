/*
 * Supplies the JsonMapper from AppModule.provideGson(), calling the module on each get() and
 * throwing NullPointerException if it returns null.
 */
package app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import json.JsonMapper;

public final class GsonProviderFactory implements Factory<JsonMapper> {
  private final AppModule module;

  public GsonProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public JsonMapper get() {
    return provideGson(module);
  }

  public static GsonProviderFactory create(AppModule module) {
    return new GsonProviderFactory(module);
  }

  /**
   * Static form of get() with the same null check.
   */
  public static JsonMapper provideGson(AppModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideGson());
  }
}
