/*
 * Abstract view-model base for store entries: subclasses supply the key, item count, texts, image
 * URL and refresh(), while the five optional properties default to null.
 */
package app.store2

import com.ixtafen.stores.domain.Chain
import core.mvvm.BaseViewModel

abstract class StoreItem: BaseViewModel<Any>() {
    abstract val key: String
    abstract val itemCount: Int
    abstract val description: String
    abstract val imageUrl: String
    abstract val subtitle: String

    abstract fun refresh()

    open val title: String? = null
    open val position: Int? = null
    open val label: String? = null
    open val code: String? = null
    open val chain: Chain? = null
}
