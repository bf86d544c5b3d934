/*
 * Supplies the RemoteLogEnhancer by passing an EmptyRemoteLogEnhancer to
 * BaseAppModule.provideRemoteLogger and returning its result through
 * Preconditions.checkNotNullFromProvides.
 */
package app.di;

import com.ixtafen.core.logging.RemoteLogEnhancer;
import app.ui.defaults.EmptyRemoteLogEnhancer;
import javax.inject.Provider;
import injection.Factory;
import injection.Preconditions;

public final class LogEnhancerFactory implements Factory<RemoteLogEnhancer> {
    private final BaseAppModule module;
    /**
     * Source of the EmptyRemoteLogEnhancer that is handed to the module; it is queried on every
     * get().
     */
    private final Provider<EmptyRemoteLogEnhancer> provider;

    public LogEnhancerFactory(BaseAppModule module, Provider<EmptyRemoteLogEnhancer> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static LogEnhancerFactory create(BaseAppModule module, Provider<EmptyRemoteLogEnhancer> provider) {
        return new LogEnhancerFactory(module, provider);
    }

    /**
     * Static entry point for callers that already hold an EmptyRemoteLogEnhancer and want no
     * factory instance.
     */
    public static RemoteLogEnhancer provide(BaseAppModule module, EmptyRemoteLogEnhancer emptyRemoteLogEnhancer) {
        return Preconditions.checkNotNullFromProvides(module.provideRemoteLogger(emptyRemoteLogEnhancer));
    }

    @Override
    public RemoteLogEnhancer get() {
        return provide(module, provider.get());
    }
}
