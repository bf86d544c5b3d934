/*
 * Supplies ShoppingListWebService objects to dependency injection. The factory keeps three
 * providers: one for the ApiClient, one for the UserPropertiesStore and one for the
 * RemoteLogInterceptorBuilder. get() resolves all three and passes them in that order to
 * newInstance, which constructs the service. The static create and newInstance methods let callers
 * build the factory or the service without an instance.
 */
package app.shoppinglist.api;

import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.shoppinglist.data.web.ShoppingListWebService;

import app.core2.UserPropertiesStore;
import javax.inject.Provider;
import network2.ApiClient;
import dagger.internal.Factory;

public final class ShoppingListWebServiceFactory implements Factory<ShoppingListWebService> {
   private final Provider<ApiClient> clientProvider;
   private final Provider<UserPropertiesStore> sessionProvider;
   private final Provider<RemoteLogInterceptorBuilder> builderProvider;

   public ShoppingListWebServiceFactory(Provider<ApiClient> clientProvider, Provider<UserPropertiesStore> sessionProvider, Provider<RemoteLogInterceptorBuilder> builderProvider) {
      this.clientProvider = clientProvider;
      this.sessionProvider = sessionProvider;
      this.builderProvider = builderProvider;
   }

   public static ShoppingListWebServiceFactory create(Provider<ApiClient> clientProvider, Provider<UserPropertiesStore> sessionProvider, Provider<RemoteLogInterceptorBuilder> builderProvider) {
      return new ShoppingListWebServiceFactory(clientProvider, sessionProvider, builderProvider);
   }

   /**
    * The argument order must match the ShoppingListWebService constructor: client, then session,
    * then interceptor builder.
    */
   public static ShoppingListWebService newInstance(ApiClient client, UserPropertiesStore session, RemoteLogInterceptorBuilder interceptorBuilder) {
      return new ShoppingListWebService(client, session, interceptorBuilder);
   }

   @Override
   public ShoppingListWebService get() {
      // Each call resolves every provider again and constructs a new service.
      return newInstance(this.clientProvider.get(), this.sessionProvider.get(), this.builderProvider.get());
   }
}
