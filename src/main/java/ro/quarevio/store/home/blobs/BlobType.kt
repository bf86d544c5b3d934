package ro.quarevio.store.home.blobs

import com.ixtafen.blobs.Blob
import com.ixtafen.blobs.Slot

/**
 * The home screen's system blobs, one per feature: the content type a system blob carries and the
 * slot it is laid out in (the slot mapper places each system blob by its type).
 */
enum class BlobType : Blob.BlobContent, Slot.SlotId {
    BONUS,
    RECEIPTS,
    OFFERS,
    GAMES,
    REWARDS,
    STAMP_CARDS,
    VOUCHERS,
}
