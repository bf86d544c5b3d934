package app.network;

import com.google.gson.Gson;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlinx.serialization.json.Json;
import okhttp3.Interceptor;

/**
 * Creates a new ApiServiceBuilder on each get from an interceptor, a Gson instance and a
 * Json.
 */
public final class ClientFactory implements Factory<ApiServiceBuilder> {
    //region vars
    private final Provider<Interceptor> interceptorProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<Json> jsonProvider;
    //endregion

    //region construct
    public ClientFactory(
            Provider<Interceptor> interceptorProvider,
            Provider<Gson> gsonProvider,
            Provider<Json> jsonProvider) {
        this.interceptorProvider = interceptorProvider;
        this.gsonProvider = gsonProvider;
        this.jsonProvider = jsonProvider;
    }
    //endregion

    @Override
    public ApiServiceBuilder get() {
        return newInstance(
                interceptorProvider.get(),
                gsonProvider.get(),
                jsonProvider.get());
    }

    public static ClientFactory create(
            Provider<Interceptor> interceptorProvider,
            Provider<Gson> gsonProvider,
            Provider<Json> jsonProvider) {
        return new ClientFactory(
                interceptorProvider,
                gsonProvider,
                jsonProvider);
    }

    /**
     * Both Gson and Json are required; the builder receives them in this exact order.
     */
    public static ApiServiceBuilder newInstance(
            Interceptor interceptor,
            Gson gson,
            Json json) {
        return new ApiServiceBuilder(
                interceptor,
                gson,
                json);
    }
}
