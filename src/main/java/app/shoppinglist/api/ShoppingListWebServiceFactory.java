package app.shoppinglist.api;

import com.ixtafen.core.logging.RemoteLogInterceptorBuilder;
import com.ixtafen.shoppinglist.data.web.ShoppingListWebService;

import app.core2.UserPropertiesStore;
import hs.a_2;
import network2.ApiClient;
import ur.d_2;

/**
 * Creates a new ShoppingListWebService per get(); the client, user properties store and
 * interceptor builder are each fetched from their providers at that moment.
 */
public final class ShoppingListWebServiceFactory implements d_2<ShoppingListWebService> {
   private final a_2<ApiClient> clientProvider;
   private final a_2<UserPropertiesStore> sessionProvider;
   private final a_2<RemoteLogInterceptorBuilder> builderProvider;

   public ShoppingListWebServiceFactory(a_2<ApiClient> clientProvider, a_2<UserPropertiesStore> sessionProvider, a_2<RemoteLogInterceptorBuilder> builderProvider) {
      this.clientProvider = clientProvider;
      this.sessionProvider = sessionProvider;
      this.builderProvider = builderProvider;
   }

   public static ShoppingListWebServiceFactory create(a_2<ApiClient> clientProvider, a_2<UserPropertiesStore> sessionProvider, a_2<RemoteLogInterceptorBuilder> builderProvider) {
      return new ShoppingListWebServiceFactory(clientProvider, sessionProvider, builderProvider);
   }

   /**
    * Argument order must match the ShoppingListWebService constructor: client, session store, then
    * interceptor builder.
    */
   public static ShoppingListWebService newInstance(ApiClient client, UserPropertiesStore session, RemoteLogInterceptorBuilder interceptorBuilder) {
      return new ShoppingListWebService(client, session, interceptorBuilder);
   }

   @Override
   public ShoppingListWebService get() {
      return newInstance(this.clientProvider.get(), this.sessionProvider.get(), this.builderProvider.get());
   }
}
