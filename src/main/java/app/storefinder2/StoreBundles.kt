/*
 * Packs chain ids or a store id into Bundles and reads them back, with each writer and reader pair
 * sharing one key.
 */
package app.storefinder2

import android.os.Bundle
import androidx.core.os.bundleOf
import app.di.providers.Store

fun toChainsBundle(chainIds: Collection<String>): Bundle {
    return bundleOf("selected_chains_id" to chainIds.toTypedArray())
}

fun toStoreBundle(store: Store): Bundle {
    return bundleOf("selected_store_id" to store.id)
}

/**
 * Returns null when the bundle has no string array under that key.
 */
fun chainIdsFromBundle(bundle: Bundle): Collection<String>? {
    return bundle.getStringArray("selected_chains_id")?.toList()
}

fun storeIdFromBundle(bundle: Bundle): String? {
    return bundle.getString("selected_store_id")
}
