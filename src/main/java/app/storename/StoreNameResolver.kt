package app.storename

/**
 * Resolves a store name.
 */
interface StoreNameResolver {
    /**
     * Both the name passed in and the result are non-null strings.
     */
    fun resolve(storeName: String): String
}
