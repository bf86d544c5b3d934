/*
 * Produces a new Client on each get() by resolving the ActivityTracker Provider and passing the
 * tracker to newInstance, which calls the Client constructor; create is a static equivalent of the
 * constructor.
 */
package factories.services;

import app.di2.ActivityTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ClientFactory implements Factory<Client> {
  private final Provider<ActivityTracker> clientProvider;

  public ClientFactory(Provider<ActivityTracker> clientProvider) {
    this.clientProvider = clientProvider;
  }

  @Override
  public Client get() {
    return newInstance(clientProvider.get());
  }

  public static ClientFactory create(Provider<ActivityTracker> clientProvider) {
    return new ClientFactory(clientProvider);
  }

  public static Client newInstance(ActivityTracker clientProvider) {
    return new Client(clientProvider);
  }
}
