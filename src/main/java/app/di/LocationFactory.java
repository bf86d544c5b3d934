/*
 * Supplies a CustomerFeedbackOptionDao from DatabaseModule.getSecondaryDao through
 * Preconditions.checkNotNullFromProvides. HealthFactory reads getPrimaryDao from the same module
 * instead. Like that class, this one needs no other dependency, and each get() reaches the module
 * again.
 */
package app.di;

import app.customerfeedback.dao.CustomerFeedbackOptionDao;
import injection.Factory;
import injection.Preconditions;

public final class LocationFactory implements Factory<CustomerFeedbackOptionDao> {
    private final DatabaseModule module;

    public LocationFactory(DatabaseModule module) {
        this.module = module;
    }

    public static LocationFactory create(DatabaseModule module) {
        return new LocationFactory(module);
    }

    public static CustomerFeedbackOptionDao provide(DatabaseModule module) {
        return Preconditions.checkNotNullFromProvides(module.getSecondaryDao());
    }

    @Override
    public CustomerFeedbackOptionDao get() {
        return provide(module);
    }
}
