/*
 * Dagger factory that constructs a new NetworkManager from a Context each time get() is called;
 * create() wraps the provider and newInstance() does the construction.
 */
package app.core2;

import android.content.Context;

import com.ixtafen.core.services.NetworkManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NetworkManagerFactory implements Factory<NetworkManager> {
    private final Provider<Context> contextProvider;

    public NetworkManagerFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkManager get() {
        return newInstance(contextProvider.get());
    }

    public static NetworkManagerFactory create(Provider<Context> contextProvider) {
        return new NetworkManagerFactory(contextProvider);
    }

    /**
     * Static, so a component can build the manager directly when it already holds a Context.
     */
    public static NetworkManager newInstance(Context context) {
        return new NetworkManager(context);
    }
}
