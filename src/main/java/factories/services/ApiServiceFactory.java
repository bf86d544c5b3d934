/*
 * Produces ApiService instances from an ActivityTracker: get() pulls the tracker from its Provider
 * and passes it to newInstance, which constructs a new ApiService each time, while create is a
 * static equivalent of the constructor.
 */
package factories.services;

import app.di2.ActivityTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
  private final Provider<ActivityTracker> clientProvider;

  public ApiServiceFactory(Provider<ActivityTracker> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public ApiService get() {
    return newInstance(clientProvider.get());
  }

  public static ApiServiceFactory create(Provider<ActivityTracker> clientProvider) {
    return new ApiServiceFactory(clientProvider);
  }

  public static ApiService newInstance(ActivityTracker clientProvider) {
    return new ApiService(clientProvider);
  }
}
