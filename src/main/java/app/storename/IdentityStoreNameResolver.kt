/*
 * Resolves a store name by returning it unchanged.
 */
package app.storename

class IdentityStoreNameResolver: StoreNameResolver {
    override fun resolve(storeName: String): String {
        return storeName
    }
}
