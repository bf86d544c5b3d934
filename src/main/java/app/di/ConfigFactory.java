/*
 * Supplies a TrackingFilter by calling AppModule.provideOfferProvider and returning it through
 * Preconditions.checkNotNullFromProvides. Both get() and the static provide take this path, with
 * no caching in between.
 */
package app.di;

import injection.Factory;
import injection.Preconditions;
import app.menu.model.TrackingFilter;

public final class ConfigFactory implements Factory<TrackingFilter> {
    private final AppModule module;

    public ConfigFactory(AppModule module) {
        this.module = module;
    }

    public static ConfigFactory create(AppModule module) {
        return new ConfigFactory(module);
    }

    public static TrackingFilter provide(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideOfferProvider());
    }

    @Override
    public TrackingFilter get() {
        return provide(module);
    }
}
