/*
 * Supplies a LogDispatcher by taking a RemoteLogDispatcher from its provider and handing it to
 * BaseCoreLoggingModule's dispatcher method, then passing the module's return value through
 * ProvisionChecks.checkProvided. The static helper lets a caller that already holds both objects
 * skip the provider.
 */
package dk.meldenia.coopplus.core.logging;

import binding.BindingFactory;
import binding.ProvisionChecks;

import dk.meldenia.coopplus.core.logging.data.web.RemoteLogDispatcher;

import dispatch.LogDispatcher;

import provision.InstanceProvider;

public final class BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory implements BindingFactory<LogDispatcher> {
  private final BaseCoreLoggingModule module;

  private final InstanceProvider<RemoteLogDispatcher> dispatcherProvider;

  public BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory(BaseCoreLoggingModule module,
      InstanceProvider<RemoteLogDispatcher> dispatcherProvider) {
    this.module = module;
    this.dispatcherProvider = dispatcherProvider;
  }

  @Override
  public LogDispatcher get() {
    // dispatcherProvider is queried on every call, so any sharing of dispatcher instances is up to
    // that provider, not this class.
    return dispatcher$core_logging_release(module, dispatcherProvider.get());
  }

  public static BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory create(BaseCoreLoggingModule module,
      InstanceProvider<RemoteLogDispatcher> dispatcherProvider) {
    return new BaseCoreLoggingModule_Dispatcher$core_logging_releaseFactory(module, dispatcherProvider);
  }

  public static LogDispatcher dispatcher$core_logging_release(BaseCoreLoggingModule instance,
      RemoteLogDispatcher dispatcher) {
    return ProvisionChecks.checkProvided(instance.dispatcher$core_logging_release(dispatcher));
  }
}
