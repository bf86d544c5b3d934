/*
 * Exposes the shopping-list HTTP endpoints as methods that always use the most recently configured
 * Retrofit service. The constructor turns each WebServiceConfig emitted for the "shoppingListV2"
 * property into a new ShoppingListApi through ApiFactory and caches the newest one in a replaying
 * stream. Each public method takes one api from that stream and then makes one request. Rx methods
 * hand the api to a mapper class that casts it and calls a single interface method. Suspend
 * methods await the api and call a suspend endpoint directly.
 */
package com.ixtafen.shoppinglist.data.web

import javax.inject.Inject
import network2.ApiClient
import network2.OAuthScopes
import com.ixtafen.core.logging.RemoteLogInterceptorBuilder
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kotlinx.coroutines.rx2.awaitFirst
import app.shoppinglist2.ShoppingListCategoryModel
import app.shoppinglist2.ShoppingListCreateItemModel
import app.shoppinglist2.ShoppingListItemModel
import app.shoppinglist2.ShoppingListModel
import app.shoppinglist2.ShoppingListOfferItemModel
import app.shoppinglist2.ShoppingListSuggestionModel
import app.shoppinglist2.ShoppingListUnitModel
import app.shoppinglist.api.errorMapper
import app.shoppinglist.api.ShoppingListItemRequest
import app.shoppinglist.api.ShoppingListJoinRequest
import app.shoppinglist.api.ShoppingListRequest
import app.shoppinglist.api.ShoppingListShareRequest
import app.shoppinglist.api.ShoppingListShareResponse
import app.shoppinglist.api.ShoppingListUndoItemsRequest
import app.network.ApiServiceBuilder
import app.network.WebServiceConfig
import app.core2.UserPropertiesStore
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Every public method reads apiObservable and never builds a service itself. A config change
 * therefore affects only requests started after the new api has been emitted.
 */
@Suppress("unused")
class ShoppingListWebService @Inject constructor(
    authServiceApiBuilder: ApiClient,
    remoteConfigRepository: UserPropertiesStore,
    remoteLogInterceptorBuilder: RemoteLogInterceptorBuilder,
) {
    /**
     * Holds the newest ShoppingListApi and is shared by every method. Until the property emits for
     * the first time, firstOrError and awaitFirst wait. If the source completes without emitting,
     * firstOrError fails and awaitFirst throws NoSuchElementException.
     */
    private val apiObservable: Observable<ShoppingListApi>

    /**
     * The builder must be configured before the stream is created, because ApiFactory captures it
     * and reuses it for every later config.
     */
    init {
        // The error detector and the interceptor tagged "ShoppingList" are attached once. Every
        // api built from later configs shares them.
        val apiServiceBuilder = authServiceApiBuilder.serviceApiBuilder()
            .withErrorDetector(errorMapper)
            .withInterceptor(remoteLogInterceptorBuilder.buildFor("ShoppingList"))
        // A new api is built for every config update; the latest one is shared with later subscribers
        apiObservable = remoteConfigRepository.observeProperty("shoppingListV2")
            .map(ApiFactory(apiServiceBuilder))
            .map(IdentityMapper<ShoppingListApi, ShoppingListApi>())
            .replay(1)
            .autoConnect()
    }

    /**
     * Suspends until an api is available, then calls the suspend endpoint. HTTP and mapping errors
     * are thrown to the caller instead of being wrapped in a Single.
     */
    suspend fun fetchOfferItems(): List<ShoppingListOfferItemModel> = apiObservable.awaitFirst().getOfferItems()

    /**
     * Cold: the api is picked and the GET is issued only on subscription. Each new subscription
     * picks the api that is current at that moment.
     */
    fun fetchShoppingListItems2(listId: Long): Single<List<ShoppingListItemModel>> = apiObservable.firstOrError()
        .flatMap(FetchItemsMapper(listId))

    /**
     * Sends the whole list in one POST to the bulk endpoint. The server's response list is
     * returned as is.
     */
    suspend fun addItems(
        listId: Long,
        items: List<ShoppingListCreateItemModel>,
    ): List<ShoppingListItemModel> = apiObservable.awaitFirst().addItemsBulk(listId, items)

    /**
     * The name is wrapped as ShoppingListRequest(name = name) inside CreateListMapper. The Single
     * emits the list the server created.
     */
    fun createList2(name: String): Single<ShoppingListModel> = apiObservable.firstOrError()
        .flatMap(CreateListMapper(name))

    /**
     * The amount goes into the URL path, not a body. For example, listId 12, itemId 7 and amount 3
     * give PATCH v1/shopping-lists/12/items/7/amount/3.
     */
    fun editItemAmount2(listId: Long, itemId: Long, amount: Int): Single<ShoppingListItemModel> = apiObservable.firstOrError()
        .flatMap(EditItemAmountMapper(listId, itemId, amount))

    /**
     * The mapper constructor takes quantity before unitId, which is the reverse of this method's
     * parameters. The call below passes them in the mapper's order. Nullable unitId and quantity
     * go into the request body unchanged.
     */
    fun editItem2(
        listId: Long, itemId: Long, name: String, categoryId: Long, unitId: String?, quantity: Float?, amount: Int,
    ): Single<ShoppingListItemModel> = apiObservable.firstOrError()
        .flatMap(EditItemMapper(listId, itemId, name, categoryId, quantity, unitId, amount))

    /**
     * Emits the list model the server returns after unsharing.
     */
    fun unshareList2(listId: Long): Single<ShoppingListModel> = apiObservable.firstOrError()
        .flatMap(UnshareListMapper(listId))

    /**
     * flatMapCompletable is used because the endpoint returns no body. The Completable completes
     * when the DELETE succeeds.
     */
    fun unsubscribeList2(listId: Long): Completable = apiObservable.firstOrError()
        .flatMapCompletable(UnsubscribeListMapper(listId))

    /**
     * Like unsubscribeList2, this only signals completion or error. Nothing about the deleted list
     * is returned.
     */
    fun deleteList2(listId: Long): Completable = apiObservable.firstOrError()
        .flatMapCompletable(DeleteListMapper(listId))

    /**
     * Returns Unit. Success means the suspend DELETE finished without throwing.
     */
    suspend fun deleteItem(listId: Long, itemId: Long) {
        apiObservable.awaitFirst().deleteItem(listId, itemId)
    }

    /**
     * The url string is sent as the data field of ShoppingListJoinRequest in a PUT to v1/join.
     */
    fun joinToList2(url: String): Single<ShoppingListModel> = apiObservable.firstOrError()
        .flatMap(JoinListMapper(url))

    /**
     * Reuses ShoppingListRequest, the same body used for creation, and PUTs it to the list's own
     * path.
     */
    fun renameList2(listId: Long, name: String): Single<ShoppingListModel> = apiObservable.firstOrError()
        .flatMap(RenameListMapper(listId, name))

    /**
     * Emits the updated item as returned by the server.
     */
    fun markItemAsChecked2(listId: Long, itemId: Long): Single<ShoppingListItemModel> = apiObservable.firstOrError()
        .flatMap(MarkItemCheckedMapper(listId, itemId))

    /**
     * One PUT marks the whole list. The Single emits all the items the server returns.
     */
    fun markAllItemsAsChecked2(listId: Long): Single<List<ShoppingListItemModel>> = apiObservable.firstOrError()
        .flatMap(MarkAllCheckedMapper(listId))

    /**
     * undo becomes the restoreItemOrder query flag. For example, undo = true gives PUT
     * …/items/{itemId}/uncomplete?restoreItemOrder=true.
     */
    fun markItemAsUnchecked2(
        listId: Long, itemId: Long, undo: Boolean,
    ): Single<ShoppingListItemModel> = apiObservable.firstOrError()
        .flatMap(MarkItemUncheckedMapper(listId, itemId, undo))

    /**
     * Takes no arguments. The mapper only needs the api, so a new FetchUnitsMapper per call holds
     * no state.
     */
    fun fetchUnits2(): Single<List<ShoppingListUnitModel>> = apiObservable.firstOrError()
        .flatMap(FetchUnitsMapper())

    /**
     * Stateless like fetchUnits2. Each subscription sends a new GET v1/categories.
     */
    fun fetchCategories2(): Single<List<ShoppingListCategoryModel>> = apiObservable.firstOrError()
        .flatMap(FetchCategoriesMapper())

    /**
     * The parameter order is reversed when building SuggestionMapper, and amount becomes the top
     * parameter. For example, ("milk", 5, 42) gives GET
     * v1/shopping-lists/42/auto-complete?top=5&query=milk.
     */
    fun fetchSuggestions(query: String, amount: Int, listId: Long): Single<List<ShoppingListSuggestionModel>> = apiObservable.firstOrError()
        .flatMap(SuggestionMapper(listId, amount, query))

    /**
     * Emits every list the server returns for the authorised user, in the server's order.
     */
    fun fetchAllShoppingLists2(): Single<List<ShoppingListModel>> = apiObservable.firstOrError()
        .flatMap(FetchAllListsMapper())

    /**
     * The request body comes from the default argument of getSharedLink, so callers cannot
     * customise it here.
     */
    fun fetchSharedLink(listId: Long): Single<ShoppingListShareResponse> = apiObservable.firstOrError()
        .flatMap(SharedLinkMapper(listId))

    /**
     * amount is sent as top, so a call with amount 10 asks for at most the server's top 10 popular
     * suggestions.
     */
    fun fetchPopularItems(listId: Long, amount: Int): Single<List<ShoppingListSuggestionModel>> = apiObservable.firstOrError()
        .flatMap(PopularItemsMapper(listId, amount))

    /**
     * Retrofit contract built by ApiFactory. Each method carries the same two scopes and a fixed
     * X-ActionName header naming the operation. Rx methods return cold Singles or Completables,
     * while suspend methods run the call when invoked.
     */
    interface ShoppingListApi {
        // Suspend endpoint, so it is called from addItems without any mapper class.
        @POST("v1/shopping-lists/{listId}/items/bulk")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: addItemsBulk")
        suspend fun addItemsBulk(@Path("listId") listId: Long, @Body items: List<ShoppingListCreateItemModel>): List<ShoppingListItemModel>

        // Creates a list from a name-only ShoppingListRequest body.
        @POST("v1/shopping-lists")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: createList")
        fun createList(@Body shoppingListRequest: ShoppingListRequest): Single<ShoppingListModel>

        // Full replace of the item through PUT. All fields of ShoppingListItemRequest are sent,
        // including nulls for unit and quantity.
        @PUT("v1/shopping-lists/{listId}/items/{itemId}")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: editItem")
        fun editItem(@Path("listId") listId: Long,
                     @Path("itemId") itemId: Long,
                     @Body shoppingListItemRequest: ShoppingListItemRequest): Single<ShoppingListItemModel>

        // Only the amount changes, and it is encoded as the last path segment.
        @PATCH("v1/shopping-lists/{listId}/items/{itemId}/amount/{amount}")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: editAmount")
        fun editItemAmount(@Path("listId") listId: Long,
                           @Path("itemId") itemId: Long,
                           @Path("amount") amount: Int): Single<ShoppingListItemModel>

        // Emits the raw subscriber entries as List<Any>, so callers must inspect elements
        // themselves.
        @GET("v1/shopping-lists/{listId}/subscribers")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: getListOfSubscribers")
        fun getListOfSubscribers(@Path("listId") listId: Long): Single<List<Any>>

        // PUT without a body. The response is the updated list.
        @PUT("v1/shopping-lists/{listId}/unshare")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: unshareList")
        fun unshareList(@Path("listId") listId: Long): Single<ShoppingListModel>

        // DELETE on the unsubscribe sub-path. It has no response body, hence Completable.
        @DELETE("v1/shopping-lists/{listId}/unsubscribe")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: unsubscribeList")
        fun unsubscribeList(@Path("listId") listId: Long): Completable

        // DELETE on the list path itself, with no response body.
        @DELETE("v1/shopping-lists/{listId}")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: deleteList")
        fun deleteList(@Path("listId") listId: Long): Completable

        // Suspend endpoint with no return value. Failure surfaces as an exception.
        @DELETE("v1/shopping-lists/{listId}/items/{itemId}")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: deleteItem")
        suspend fun deleteItem(@Path("listId") listId: Long, @Path("itemId") itemId: Long)

        // Not scoped to a list id. The target list is identified by the data in the join request
        // body.
        @PUT("v1/join")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: joinToList")
        fun joinToList(@Body shoppingListJoinRequest: ShoppingListJoinRequest): Single<ShoppingListModel>

        // PATCH carrying a ShoppingListUndoItemsRequest body. Being suspend, it does not fit the
        // Single-based mapper pattern.
        @PATCH("v1/shopping-lists/{listId}/items/undo")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: undoShoppingListItems")
        suspend fun undoShoppingListItems(@Path("listId") listId: Long, @Body body: ShoppingListUndoItemsRequest)

        // Same path as deleteList but with PUT and a name body.
        @PUT("v1/shopping-lists/{listId}")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: renameList")
        fun renameList(@Path("listId") listId: Long, @Body updateShoppingListRequest: ShoppingListRequest): Single<ShoppingListModel>

        // Marks a single item complete.
        @PUT("v1/shopping-lists/{listId}/items/{itemId}/complete")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: markItemAsChecked")
        fun markItemAsChecked(@Path("listId") listId: Long,
                              @Path("itemId") itemId: Long): Single<ShoppingListItemModel>

        // Applies to the whole list and returns the resulting items.
        @PUT("v1/shopping-lists/{listId}/complete-all")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: markAllItemsAsChecked")
        fun markAllItemsAsChecked(@Path("listId") listId: Long): Single<List<ShoppingListItemModel>>

        // restoreItemOrder is sent as a query parameter on every call, whether true or false.
        @PUT("v1/shopping-lists/{listId}/items/{itemId}/uncomplete")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: markItemAsUnchecked")
        fun markItemAsUnchecked(@Path("listId") listId: Long,
                                @Path("itemId") itemId: Long,
                                @Query("restoreItemOrder") restoreItemsOrder: Boolean): Single<ShoppingListItemModel>

        // Categories are global, so no list id is sent.
        @GET("v1/categories")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: fetchCategories")
        fun fetchCategories(): Single<List<ShoppingListCategoryModel>>

        // Fetches all lists in one GET without paging parameters.
        @GET("v1/shopping-lists")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: fetchAllShoppingLists")
        fun fetchAllShoppingLists(): Single<List<ShoppingListModel>>

        // Units are global like categories.
        @GET("v1/units")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: fetchUnits")
        fun fetchUnits(): Single<List<ShoppingListUnitModel>>

        // The body defaults to a new ShoppingListShareRequest() when omitted. Kotlin supplies this
        // default on the caller's side, so the request always carries a body.
        @PUT("v1/shopping-lists/{listId}/share")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: getSharedLink")
        fun getSharedLink(@Path("listId") listId: Long, @Body shoppingListShareRequest: ShoppingListShareRequest = ShoppingListShareRequest()): Single<ShoppingListShareResponse>

        // Lists the items of one list.
        @GET("v1/shopping-lists/{listId}/items")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: fetchShoppingListItems")
        fun fetchShoppingListItems(@Path("listId") listId: Long): Single<List<ShoppingListItemModel>>

        // top limits the number of results and query is the typed text. Retrofit URL-encodes both.
        @GET("v1/shopping-lists/{listId}/auto-complete")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: getSuggestion")
        fun getSuggestion(@Path("listId") listId: Long, @Query("top") top: Int, @Query("query") query: String): Single<List<ShoppingListSuggestionModel>>

        // Like getSuggestion but without a query text.
        @GET("v1/shopping-lists/{listId}/popular-suggestions")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: getPopularItems")
        fun getPopularItems(@Path("listId") listId: Long, @Query("top") top: Int): Single<List<ShoppingListSuggestionModel>>

        // Suspend endpoint with no list id, called directly by fetchOfferItems.
        @GET("v1/shopping-lists/member-offer-items")
        @OAuthScopes("shopping-list", "offline_access")
        @Headers("X-ActionName: getMemberOfferItems")
        suspend fun getOfferItems(): List<ShoppingListOfferItemModel>
    }

    companion object {}

    /**
     * Maps one WebServiceConfig to one new ShoppingListApi. It is applied once per config
     * emission, not once per request.
     */
    class ApiFactory(private val apiServiceBuilder: ApiServiceBuilder) : Function<WebServiceConfig, ShoppingListApi> {
        /**
         * Called by the stream's map operator each time the config property emits.
         */
        override fun apply(config: WebServiceConfig): ShoppingListApi = createApi(config)

        /**
         * Applies the config to the shared builder and then asks it to create the Retrofit
         * implementation of ShoppingListApi.
         */
        private fun createApi(config: WebServiceConfig): ShoppingListApi =
            apiServiceBuilder.withConfig(config).createService(ShoppingListApi::class.java)
    }

    /**
     * The element is cast to ShoppingListApi, and any other element type fails with
     * ClassCastException when the mapper is applied.
     */
    class DeleteListMapper<T : Any>(private val listId: Long) : Function<T, CompletableSource> {
        override fun apply(t: T): CompletableSource = (t as ShoppingListApi).deleteList(listId)
    }

    /**
     * Same cast rule as DeleteListMapper. It defers the DELETE until the Completable is subscribed
     * by flatMapCompletable.
     */
    class UnsubscribeListMapper<T : Any>(private val listId: Long) : Function<T, CompletableSource> {
        /**
         * Returns the Retrofit Completable directly, and it serves as the inner source.
         */
        override fun apply(t: T): CompletableSource = (t as ShoppingListApi).unsubscribeList(listId)
    }

    /**
     * Returns the element itself. Because R is erased, the cast is unchecked and nothing is
     * verified at this step, so a wrong type fails only where the value is used.
     */
    class IdentityMapper<T : Any, R> : Function<T, R> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T) = t as R
    }

    /**
     * This and the mappers below share one pattern: cast the element to ShoppingListApi, call one
     * endpoint with the stored arguments, and return its Single as an unchecked SingleSource<R>. R
     * is inferred at the call site from the method's declared return type.
     */
    class UnshareListMapper<T : Any, R>(private val listId: Long) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).unshareList(listId) as SingleSource<R>
    }

    /**
     * Builds ShoppingListRequest only when apply runs, so the body is created per subscription.
     */
    class CreateListMapper<T : Any, R>(private val name: String) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).createList(ShoppingListRequest(name = name)) as SingleSource<R>
    }

    /**
     * Stores the three path values. The request is not sent until the returned Single is
     * subscribed.
     */
    class EditItemAmountMapper<T : Any, R>(private val listId: Long, private val itemId: Long, private val amount: Int) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).editItemAmount(listId, itemId, amount) as SingleSource<R>
    }

    /**
     * The constructor order (categoryId, quantity, unitId, amount) must match the positional call
     * in editItem2. unitId maps to the request's unit field.
     */
    class EditItemMapper<T : Any, R>(private val listId: Long, private val itemId: Long, private val name: String, private val categoryId: Long, private val quantity: Float?, private val unitId: String?, private val amount: Int) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).editItem(
            listId, itemId,
            ShoppingListItemRequest(name = name, categoryId = categoryId, quantity = quantity, unit = unitId, amount = amount))
                as SingleSource<R>
    }

    /**
     * Wraps the stored url in the data field of ShoppingListJoinRequest.
     */
    class JoinListMapper<T : Any, R>(private val url: String) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).joinToList(ShoppingListJoinRequest(data = url)) as SingleSource<R>
    }

    /**
     * listName is sent as the name in ShoppingListRequest. The path uses listId.
     */
    class RenameListMapper<T : Any, R>(private val listId: Long, private val listName: String) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).renameList(listId, ShoppingListRequest(name = listName)) as SingleSource<R>
    }

    /**
     * Holds only the two ids used in the path.
     */
    class MarkItemCheckedMapper<T : Any, R>(private val listId: Long, private val itemId: Long) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).markItemAsChecked(listId, itemId) as SingleSource<R>
    }

    /**
     * Calls the complete-all endpoint for the stored list.
     */
    class MarkAllCheckedMapper<T : Any, R>(private val listId: Long) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).markAllItemsAsChecked(listId) as SingleSource<R>
    }

    /**
     * The stored undo flag is passed on as restoreItemsOrder.
     */
    class MarkItemUncheckedMapper<T : Any, R>(private val listId: Long, private val itemId: Long, private val undo: Boolean) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).markItemAsUnchecked(listId, itemId, undo) as SingleSource<R>
    }
    /**
     * Has no fields, so one instance could serve every call. fetchUnits2 still creates a new one
     * each time.
     */
    class FetchUnitsMapper<T : Any, R> : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).fetchUnits() as SingleSource<R>
    }

    /**
     * Stateless, mirroring FetchUnitsMapper.
     */
    class FetchCategoriesMapper<T : Any, R> : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).fetchCategories() as SingleSource<R>
    }

    /**
     * query is a public val while the others are private. The argument order listId, amount, query
     * matches getSuggestion.
     */
    class SuggestionMapper<T : Any, R>(private val listId: Long, private val amount: Int, val query: String) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).getSuggestion(listId, amount, query) as SingleSource<R>
    }

    /**
     * Stateless, forwarding to fetchAllShoppingLists.
     */
    class FetchAllListsMapper<T : Any, R> : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).fetchAllShoppingLists() as SingleSource<R>
    }

    /**
     * Forwards the stored listId to fetchShoppingListItems.
     */
    class FetchItemsMapper<T : Any, R>(private val listId: Long) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).fetchShoppingListItems(listId) as SingleSource<R>
    }

    /**
     * Calls getSharedLink with only the id, so the interface's default body is used.
     */
    class SharedLinkMapper<T : Any, R>(private val listId: Long) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).getSharedLink(listId) as SingleSource<R>
    }

    /**
     * amount is passed positionally as getPopularItems' top query value.
     */
    class PopularItemsMapper<T : Any, R>(private val listId: Long, private val amount: Int) : Function<T, SingleSource<out R>> {
        @Suppress("UNCHECKED_CAST")
        override fun apply(t: T): SingleSource<out R> = (t as ShoppingListApi).getPopularItems(listId, amount) as SingleSource<R>
    }
}
