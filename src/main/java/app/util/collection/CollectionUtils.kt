/*
 * Collection helpers for merging two collections while keeping order and dropping duplicates, and
 * for filtering scopes.
 */
package app.util.collection

import scope.Scope
import util.ItemList

object CollectionUtils {
    @JvmStatic
    fun <T> merge(left: Collection<T>?, right: Collection<T>): Collection<T>? {
        // Returns left unchanged when right is empty, even if left is null, and returns right
        // itself when left is null. A LinkedHashSet left is mutated in place; otherwise [a,b]
        // merged with [b,c] gives a new set {a,b,c}.
        if (right.isEmpty()) {
            return left
        }
        if (left == null) {
            return right
        }
        return if (left is LinkedHashSet<*>) {
            (left as LinkedHashSet<T>).addAll(right)
            left
        } else {
            val merged = LinkedHashSet(left)
            merged.addAll(right)
            merged
        }
    }


    /**
     * Drops nulls and the Scope.Empty instance, which is compared by identity.
     */
    @JvmStatic
    fun filterValidScopes(scopes: Iterable<Scope?>): ItemList<Scope> {
        return ItemList<Scope>().apply{ scopes
            .filterNotNull()
            .filterNot { it === Scope.Empty }
            .forEach { scope ->
                add(scope)
            }
        }
    }

}
