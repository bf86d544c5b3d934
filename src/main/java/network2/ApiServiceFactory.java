/*
 * Dagger factory for ApiClient: each get resolves all four providers and constructs a new client,
 * passing the values in constructor order.
 */
package network2;

import com.google.gson.Gson;

import com.ixtafen.core.auth.BaseAuthorizationInterceptor;

import javax.inject.Provider;

import okhttp3.Interceptor;

import dagger.internal.Factory;
import kotlinx.serialization.json.Json;

/**
 * Builds an ApiClient from the auth interceptor, a second interceptor, Gson and a Json factory.
 */
public final class ApiServiceFactory implements Factory<ApiClient> {
  private final Provider<BaseAuthorizationInterceptor> authInterceptor;

  private final Provider<Interceptor> interceptor;

  private final Provider<Gson> gson;

  private final Provider<Json> factory;

  public ApiServiceFactory(Provider<BaseAuthorizationInterceptor> authInterceptor,
      Provider<Interceptor> interceptor, Provider<Gson> gson, Provider<Json> factory) {
    this.authInterceptor = authInterceptor;
    this.interceptor = interceptor;
    this.gson = gson;
    this.factory = factory;
  }

  @Override
  public ApiClient get() {
    // The two interceptors are separate dependencies, a BaseAuthorizationInterceptor and a plain
    // okhttp3 Interceptor, so the graph must bind each one.
    return provide(authInterceptor.get(), interceptor.get(), gson.get(), factory.get());
  }

  public static ApiServiceFactory create(Provider<BaseAuthorizationInterceptor> authInterceptor,
      Provider<Interceptor> interceptor, Provider<Gson> gson, Provider<Json> factory) {
    return new ApiServiceFactory(authInterceptor, interceptor, gson, factory);
  }

  public static ApiClient provide(BaseAuthorizationInterceptor authInterceptor,
      Interceptor interceptor, Gson gson, Json factory) {
    // Both Gson and a kotlinx Json instance are passed to the client; nothing here is cached, so
    // each call yields a distinct ApiClient.
    return new ApiClient(authInterceptor, interceptor, gson, factory);
  }
}
