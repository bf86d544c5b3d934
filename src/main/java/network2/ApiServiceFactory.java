package network2;

import com.google.gson.Gson;

import com.ixtafen.core.auth.BaseAuthorizationInterceptor;

import hs.a_2;

import okhttp3.Interceptor;

import ur.d_2;

/**
 * Builds an ApiClient from the auth interceptor, a second interceptor, Gson and a bw.a_2 factory.
 */
public final class ApiServiceFactory implements d_2<ApiClient> {
  private final a_2<BaseAuthorizationInterceptor> authInterceptor;

  private final a_2<Interceptor> interceptor;

  private final a_2<Gson> gson;

  private final a_2<bw.a_2> factory;

  public ApiServiceFactory(a_2<BaseAuthorizationInterceptor> authInterceptor,
      a_2<Interceptor> interceptor, a_2<Gson> gson, a_2<bw.a_2> factory) {
    this.authInterceptor = authInterceptor;
    this.interceptor = interceptor;
    this.gson = gson;
    this.factory = factory;
  }

  @Override
  public ApiClient get() {
    // Providers are resolved on every call, so each get() yields a new ApiClient.
    return provide(authInterceptor.get(), interceptor.get(), gson.get(), factory.get());
  }

  public static ApiServiceFactory create(a_2<BaseAuthorizationInterceptor> authInterceptor,
      a_2<Interceptor> interceptor, a_2<Gson> gson, a_2<bw.a_2> factory) {
    return new ApiServiceFactory(authInterceptor, interceptor, gson, factory);
  }

  /**
   * Argument order mirrors the ApiClient constructor; the two interceptors stay in this order.
   */
  public static ApiClient provide(BaseAuthorizationInterceptor authInterceptor,
      Interceptor interceptor, Gson gson, bw.a_2 factory) {
    return new ApiClient(authInterceptor, interceptor, gson, factory);
  }
}
