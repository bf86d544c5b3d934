/*
 * Produces an OkHttp Interceptor by fetching a Context from its provider and passing it to
 * AppModule.provideInterceptor. Each get() calls the module again, and a null result throws
 * NullPointerException.
 */
package app.di;

import android.content.Context;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.Interceptor;

public final class InterceptorProviderFactory implements Factory<Interceptor> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public InterceptorProviderFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override public Interceptor get() {
    return provideInterceptor(module, contextProvider.get());
  }

  /**
   * Static form taking a resolved Context; it applies the same null check as get().
   */
  public static Interceptor provideInterceptor(AppModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideInterceptor(context));
  }

  /**
   * Accepts a Context provider, so the context is only resolved when get() runs.
   */
  public static InterceptorProviderFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new InterceptorProviderFactory(module, contextProvider);
  }
}
