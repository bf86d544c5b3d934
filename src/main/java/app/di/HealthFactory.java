/*
 * Supplies a CustomerFeedbackItemDao from DatabaseModule.getPrimaryDao, returned through
 * Preconditions.checkNotNullFromProvides. get() and the static provide share that single path, and
 * each call reaches the module again because this class caches nothing.
 */
package app.di;

import app.customerfeedback.dao.CustomerFeedbackItemDao;
import injection.Factory;
import injection.Preconditions;

public final class HealthFactory implements Factory<CustomerFeedbackItemDao> {
    private final DatabaseModule module;

    public HealthFactory(DatabaseModule module) {
        this.module = module;
    }

    public static HealthFactory create(DatabaseModule module) {
        return new HealthFactory(module);
    }

    public static CustomerFeedbackItemDao provide(DatabaseModule module) {
        return Preconditions.checkNotNullFromProvides(module.getPrimaryDao());
    }

    @Override
    public CustomerFeedbackItemDao get() {
        return provide(module);
    }
}
