/*
 * Wraps BaseCoreLoggingModule's gsonTypeAdapter method as a JsonTypeAdapter factory that needs
 * nothing beyond the module itself. Each get() call invokes the module method again and checks the
 * result with ProvisionChecks.checkProvided.
 */
package dk.meldenia.coopplus.core.logging;

import binding.BindingFactory;
import binding.ProvisionChecks;

import serialization.JsonTypeAdapter;

public final class BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory implements BindingFactory<JsonTypeAdapter> {
  private final BaseCoreLoggingModule module;

  public BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory(
      BaseCoreLoggingModule module) {
    this.module = module;
  }

  @Override
  public JsonTypeAdapter get() {
    return gsonTypeAdapter$core_logging_release(module);
  }

  public static BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory create(
      BaseCoreLoggingModule module) {
    return new BaseCoreLoggingModule_GsonTypeAdapter$core_logging_releaseFactory(module);
  }

  /**
   * Static entry point shared by get() and by any caller that holds the module directly.
   */
  public static JsonTypeAdapter gsonTypeAdapter$core_logging_release(
      BaseCoreLoggingModule instance) {
    return ProvisionChecks.checkProvided(instance.gsonTypeAdapter$core_logging_release());
  }
}
