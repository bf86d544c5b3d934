/*
 * Supplies a LocalizationHelper from BaseAppModule.provideLocalizationHelper, returned through
 * Preconditions.checkNotNullFromProvides. It depends only on the module, and because the class
 * caches nothing, every get() call invokes the module method again.
 */
package app.di;

import injection.Factory;
import injection.Preconditions;
import localization.LocalizationHelper;

public final class PreferencesFactory implements Factory<LocalizationHelper> {
    private final BaseAppModule module;

    public PreferencesFactory(BaseAppModule module) {
        this.module = module;
    }

    public static PreferencesFactory create(BaseAppModule module) {
        return new PreferencesFactory(module);
    }

    public static LocalizationHelper provide(BaseAppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideLocalizationHelper());
    }

    @Override
    public LocalizationHelper get() {
        return provide(module);
    }
}
