package app.core2;

import android.content.Context;

import com.ixtafen.core.services.NetworkManager;

import hs.a_2;

import ur.d_2;

/**
 * Builds a new NetworkManager from the Context provider on every get().
 */
public final class NetworkManagerFactory implements d_2<NetworkManager> {
    private final a_2<Context> contextProvider;

    public NetworkManagerFactory(a_2<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public NetworkManager get() {
        return newInstance(contextProvider.get());
    }

    public static NetworkManagerFactory create(a_2<Context> contextProvider) {
        return new NetworkManagerFactory(contextProvider);
    }

    public static NetworkManager newInstance(Context context) {
        return new NetworkManager(context);
    }
}
