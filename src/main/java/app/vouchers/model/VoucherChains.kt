package app.vouchers.model

import com.ixtafen.stores.domain.Chain

fun List<Voucher>.firstAssigned() = this.firstOrNull { it.isAssigned }

/**
 * Returns null when stores is null; distinct collapses several stores of the same chain into one
 * entry.
 */
fun Voucher.storeChains(): List<Chain>? = stores?.map { it.chain }?.distinct()

// Falls back to the chains of the voucher's stores when no chains are set.
fun Voucher.chainsOrStoreChains(): List<Chain> {
    // A non-null but empty chains list also triggers the fallback.
    return (chains ?: emptyList()).ifEmpty { storeChains() ?: emptyList() }
}
