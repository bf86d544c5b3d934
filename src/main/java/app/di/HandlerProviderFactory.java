/*
 * Produces a PushMessageListener by fetching a PushMessageHandler from its provider and passing it
 * to AppModule.provideHandler. Each get() repeats both steps, and a null module result throws
 * NullPointerException through checkNotNullFromProvides.
 */
package app.di;

import app.notifications2.PushMessageHandler;
import app.notifications2.PushMessageListener;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class HandlerProviderFactory implements Factory<PushMessageListener> {
  private final AppModule module;

  /**
   * Queried inside get(), so the handler is only created when a listener is requested.
   */
  private final Provider<PushMessageHandler> handlerProvider;

  public HandlerProviderFactory(AppModule module,
      Provider<PushMessageHandler> handlerProvider) {
    this.module = module;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public PushMessageListener get() {
    return provideHandler(module, handlerProvider.get());
  }

  public static HandlerProviderFactory create(AppModule module,
      Provider<PushMessageHandler> handlerProvider) {
    return new HandlerProviderFactory(module, handlerProvider);
  }

  /**
   * Static form for callers already holding a handler; the null check still applies.
   */
  public static PushMessageListener provideHandler(AppModule instance,
      PushMessageHandler handler) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandler(handler));
  }
}
