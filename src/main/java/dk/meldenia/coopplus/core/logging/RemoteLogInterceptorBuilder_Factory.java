/*
 * Creates RemoteLogInterceptorBuilder instances by calling its constructor with a RemoteLogger and
 * a Gson taken from their providers. Unlike the module-backed factories in this package, it calls
 * no module method and makes no ProvisionChecks call.
 */
package dk.meldenia.coopplus.core.logging;

import binding.BindingFactory;

import com.google.gson.Gson;

import provision.InstanceProvider;

public final class RemoteLogInterceptorBuilder_Factory implements BindingFactory<RemoteLogInterceptorBuilder> {
  private final InstanceProvider<RemoteLogger> loggerProvider;

  private final InstanceProvider<Gson> gsonProvider;

  public RemoteLogInterceptorBuilder_Factory(InstanceProvider<RemoteLogger> loggerProvider,
      InstanceProvider<Gson> gsonProvider) {
    this.loggerProvider = loggerProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public RemoteLogInterceptorBuilder get() {
    // Each call yields a new builder, because newInstance always uses new.
    return newInstance(loggerProvider.get(), gsonProvider.get());
  }

  public static RemoteLogInterceptorBuilder_Factory create(
      InstanceProvider<RemoteLogger> loggerProvider, InstanceProvider<Gson> gsonProvider) {
    return new RemoteLogInterceptorBuilder_Factory(loggerProvider, gsonProvider);
  }

  public static RemoteLogInterceptorBuilder newInstance(RemoteLogger logger, Gson gson) {
    return new RemoteLogInterceptorBuilder(logger, gson);
  }
}
