/*
 * Supplies a RedirectResolver from BaseAppModule.provideTimeSource, passed through
 * Preconditions.checkNotNullFromProvides. get() delegates to the static provide, so each call
 * reaches the module again and nothing is cached.
 */
package app.di;

import injection.Factory;
import injection.Preconditions;
import app.display.RedirectResolver;

public final class ClientFactory implements Factory<RedirectResolver> {
    private final BaseAppModule module;

    public ClientFactory(BaseAppModule module) {
        this.module = module;
    }

    public static ClientFactory create(BaseAppModule module) {
        return new ClientFactory(module);
    }

    public static RedirectResolver provide(BaseAppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideTimeSource());
    }

    @Override
    public RedirectResolver get() {
        return provide(module);
    }
}
