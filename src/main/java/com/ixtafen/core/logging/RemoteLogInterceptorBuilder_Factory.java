/*
 * Builds RemoteLogInterceptorBuilder objects. get() resolves a RemoteLogger and a Json instance
 * and passes both to the constructor through newInstance. Nothing is cached here, so each get()
 * constructs a new builder unless a caching provider wraps this factory.
 */
package com.ixtafen.core.logging;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.serialization.json.Json;

public final class RemoteLogInterceptorBuilder_Factory implements Factory<RemoteLogInterceptorBuilder> {
  private final Provider<RemoteLogger> loggerProvider;

  private final Provider<Json> jsonProvider;

  public RemoteLogInterceptorBuilder_Factory(Provider<RemoteLogger> loggerProvider,
      Provider<Json> jsonProvider) {
    this.loggerProvider = loggerProvider;
    this.jsonProvider = jsonProvider;
  }

  @Override
  public RemoteLogInterceptorBuilder get() {
    return newInstance(loggerProvider.get(), jsonProvider.get());
  }

  public static RemoteLogInterceptorBuilder_Factory create(Provider<RemoteLogger> loggerProvider,
      Provider<Json> jsonProvider) {
    return new RemoteLogInterceptorBuilder_Factory(loggerProvider, jsonProvider);
  }

  /**
   * Calls the constructor directly and performs no null check, unlike the module-backed factories
   * in this package.
   */
  public static RemoteLogInterceptorBuilder newInstance(RemoteLogger logger, Json json) {
    return new RemoteLogInterceptorBuilder(logger, json);
  }
}
