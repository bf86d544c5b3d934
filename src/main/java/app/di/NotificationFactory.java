/*
 * Supplies OnboardingImages by calling AppModule.provideOnboardingImages and returning the value
 * through Preconditions.checkNotNullFromProvides. get() and the static provide make the same call.
 * Only the module is stored, so every request reaches it again.
 */
package app.di;

import injection.Factory;
import injection.Preconditions;
import onboarding.OnboardingImages;

public final class NotificationFactory implements Factory<OnboardingImages> {
    private final AppModule module;

    public NotificationFactory(AppModule module) {
        this.module = module;
    }

    public static NotificationFactory create(AppModule module) {
        return new NotificationFactory(module);
    }

    public static OnboardingImages provide(AppModule module) {
        return Preconditions.checkNotNullFromProvides(module.provideOnboardingImages());
    }

    @Override
    public OnboardingImages get() {
        return provide(module);
    }
}
