/*
 * Supplies the Dispatcher binding as a Dagger Factory. Each get() asks dispatcherProvider for a
 * RemoteLogDispatcher, passes it to the module's dispatcher$core_logging_release method and
 * returns the result. The constructor and create only store the module and provider, so nothing is
 * resolved until get() runs.
 */
package com.ixtafen.core.logging;

import com.ixtafen.core.logging.data.web.RemoteLogDispatcher;

import dispatch.Dispatcher;

import javax.inject.Provider;

import dagger.internal.Preconditions;
import dagger.internal.Factory;

public final class BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory implements Factory<Dispatcher> {
  private final BaseCoreLoggingModule module;

  private final Provider<RemoteLogDispatcher> dispatcherProvider;

  public BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory(BaseCoreLoggingModule module,
      Provider<RemoteLogDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public Dispatcher get() {
    return dispatcher$core_logging_release(module, dispatcherProvider.get());
  }

  public static BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory create(
      BaseCoreLoggingModule module, Provider<RemoteLogDispatcher> dispatcherProvider) {
    return new BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory(module, dispatcherProvider);
  }

  public static Dispatcher dispatcher$core_logging_release(BaseCoreLoggingModule instance,
      RemoteLogDispatcher dispatcher) {
    // Preconditions.checkNotNull throws a NullPointerException if the module method returns null,
    // so callers never receive a null Dispatcher.
    return Preconditions.checkNotNull(instance.dispatcher$core_logging_release(dispatcher));
  }
}
