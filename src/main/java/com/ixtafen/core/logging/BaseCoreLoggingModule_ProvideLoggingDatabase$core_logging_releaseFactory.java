/*
 * Supplies the RemoteLogDatabase binding. get() resolves a Context from contextProvider, hands it
 * to the module's provideLoggingDatabase$core_logging_release and returns what that method builds.
 * The factory keeps no instance of its own, so whether repeated get() calls share one database
 * depends on the module method and on any caching provider wrapped around this factory.
 */
package com.ixtafen.core.logging;

import android.content.Context;

import com.ixtafen.core.logging.data.RemoteLogDatabase;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory implements Factory<RemoteLogDatabase> {
  private final BaseCoreLoggingModule module;

  private final Provider<Context> contextProvider;

  public BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory(
      BaseCoreLoggingModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public RemoteLogDatabase get() {
    return provideLoggingDatabase$core_logging_release(module, contextProvider.get());
  }

  public static BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory create(
      BaseCoreLoggingModule module, Provider<Context> contextProvider) {
    return new BaseCoreLoggingModule_ProvideLoggingDatabase$core_logging_releaseFactory(module, contextProvider);
  }

  public static RemoteLogDatabase provideLoggingDatabase$core_logging_release(
      BaseCoreLoggingModule instance, Context context) {
    // A null result from the module method fails here with a NullPointerException instead of being
    // returned.
    return Preconditions.checkNotNull(instance.provideLoggingDatabase$core_logging_release(context));
  }
}
