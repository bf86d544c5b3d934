/*
 * Assembles a NotificationsWebService from four collaborators: an ApiClient, a FeatureAccess, a
 * UserPropertiesStore and a RemoteLogInterceptorBuilder. Each is held behind a Provider, so none
 * is resolved until get() runs. get() then resolves all four and passes them to the static provide
 * method, which calls the constructor with the same argument order.
 */
package app.notifications3;

import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.core.notifications.web.NotificationsWebService;
import network2.ApiClient;
import feature.access.FeatureAccess;
import app.core2.UserPropertiesStore;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class NotificationsWebServiceFactory implements Factory<NotificationsWebService> {
  private final Provider<ApiClient> apiClientProvider;

  private final Provider<FeatureAccess> featureAccessProvider;

  private final Provider<UserPropertiesStore> userPropertiesStoreProvider;

  private final Provider<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider;

  public NotificationsWebServiceFactory(Provider<ApiClient> apiClientProvider,
      Provider<FeatureAccess> featureAccessProvider,
      Provider<UserPropertiesStore> userPropertiesStoreProvider,
      Provider<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider) {
    // Each provider is stored as given; a null one causes a NullPointerException only when get()
    // reaches it.
    this.apiClientProvider = apiClientProvider;
    this.featureAccessProvider = featureAccessProvider;
    this.userPropertiesStoreProvider = userPropertiesStoreProvider;
    this.remoteLogInterceptorBuilderProvider = remoteLogInterceptorBuilderProvider;
  }

  public static NotificationsWebServiceFactory create(Provider<ApiClient> apiClientProvider,
      Provider<FeatureAccess> featureAccessProvider,
      Provider<UserPropertiesStore> userPropertiesStoreProvider,
      Provider<RemoteLogInterceptorBuilder> remoteLogInterceptorBuilderProvider) {
    return new NotificationsWebServiceFactory(apiClientProvider, featureAccessProvider,
        userPropertiesStoreProvider, remoteLogInterceptorBuilderProvider);
  }

  /**
   * Usable without Providers when all four dependencies are already resolved; get() goes through
   * it, so any change to construction here applies to both paths.
   */
  public static NotificationsWebService provideNotificationsWebService(ApiClient apiClient,
      FeatureAccess featureAccess, UserPropertiesStore userPropertiesStore,
      RemoteLogInterceptorBuilder remoteLogInterceptorBuilder) {
    return new NotificationsWebService(apiClient, featureAccess, userPropertiesStore,
        remoteLogInterceptorBuilder);
  }

  @Override
  public NotificationsWebService get() {
    // Providers are invoked left to right, from the ApiClient to the RemoteLogInterceptorBuilder,
    // and a new web service is built on every call.
    return provideNotificationsWebService(apiClientProvider.get(), featureAccessProvider.get(),
        userPropertiesStoreProvider.get(), remoteLogInterceptorBuilderProvider.get());
  }
}
