/*
 * Produces a NotificationRegistrar by resolving a DefaultNotificationRegistrar, a
 * NoOpNotificationRegistrar and a FeatureAccess, then passing all three to
 * CoreProvidersModule.provideNotificationsManager. Both registrar implementations are built on
 * each get() before the module runs, and the module decides what is returned. A null result throws
 * NullPointerException through checkNotNullFromProvides.
 */
package app.di;

import app.notification2.DefaultNotificationRegistrar;
import app.notification2.NoOpNotificationRegistrar;
import app.notification2.NotificationRegistrar;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import feature.access.FeatureAccess;
import javax.inject.Provider;

public final class NotificationsManagerProviderFactory implements Factory<NotificationRegistrar> {
  private final CoreProvidersModule module;

  private final Provider<DefaultNotificationRegistrar> managerProvider;

  /**
   * Resolved on each get() alongside the default registrar, not as a fallback to it.
   */
  private final Provider<NoOpNotificationRegistrar> noOpManagerProvider;

  private final Provider<FeatureAccess> accessProvider;

  public NotificationsManagerProviderFactory(CoreProvidersModule module,
      Provider<DefaultNotificationRegistrar> managerProvider,
      Provider<NoOpNotificationRegistrar> noOpManagerProvider,
      Provider<FeatureAccess> accessProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
    this.noOpManagerProvider = noOpManagerProvider;
    this.accessProvider = accessProvider;
  }

  @Override public NotificationRegistrar get() {
    // All three providers are called before the module, in argument order, so construction cost
    // and failures of both registrars happen on every call.
    return provideNotificationsManager(module, managerProvider.get(), noOpManagerProvider.get(), accessProvider.get());
  }

  public static NotificationsManagerProviderFactory create(CoreProvidersModule module,
      Provider<DefaultNotificationRegistrar> managerProvider,
      Provider<NoOpNotificationRegistrar> noOpManagerProvider,
      Provider<FeatureAccess> accessProvider) {
    return new NotificationsManagerProviderFactory(module, managerProvider, noOpManagerProvider, accessProvider);
  }

  /**
   * Static form for callers holding resolved instances; same null check applies.
   */
  public static NotificationRegistrar provideNotificationsManager(CoreProvidersModule instance,
      DefaultNotificationRegistrar manager, NoOpNotificationRegistrar noOpManager, FeatureAccess access) {
    return Preconditions.checkNotNullFromProvides(instance.provideNotificationsManager(manager, noOpManager, access));
  }
}
