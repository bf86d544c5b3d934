/*
 * Produces the RemoteLogDatabase by reading an Android Context from contextProvider and passing it
 * to BaseCoreLoggingModule's provideLoggingDatabase method, then checking the return value with
 * ProvisionChecks.checkProvided. The Context is fetched when get() runs, not when the factory is
 * built.
 */
package dk.meldenia.coopplus.core.logging;

import binding.BindingFactory;
import binding.ProvisionChecks;

import android.content.Context;

import dk.meldenia.coopplus.core.logging.data.RemoteLogDatabase;

import provision.InstanceProvider;

public final class BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory implements BindingFactory<RemoteLogDatabase> {
  private final BaseCoreLoggingModule module;

  private final InstanceProvider<Context> contextProvider;

  public BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory(
      BaseCoreLoggingModule module, InstanceProvider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteLogDatabase get() {
    // Nothing is cached here: each call asks the module again, so whether callers share one
    // database depends on the module method or on the surrounding binding.
    return provideLoggingDatabase$core_logging_release(module, contextProvider.get());
  }

  public static BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory create(
      BaseCoreLoggingModule module, InstanceProvider<Context> contextProvider) {
    return new BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory(module, contextProvider);
  }

  public static RemoteLogDatabase provideLoggingDatabase$core_logging_release(
      BaseCoreLoggingModule instance, Context context) {
    return ProvisionChecks.checkProvided(instance.provideLoggingDatabase$core_logging_release(context));
  }
}
