package ro.quarevio.store.home

import app.resources2.BlobSlotMapper
import app.resources2.Position
import app.resources2.SlotGroup
import app.resources2.SystemBlob
import app.resources2.alignedPosition
import com.ixtafen.blobs.Blob
import com.ixtafen.blobs.DynamicBlob
import com.ixtafen.blobs.Slot
import ro.quarevio.store.home.blobs.BlobType

/**
 * The home screen's blob slots on its canvas ([CANVAS_WIDTH] x [CANVAS_HEIGHT] units): one slot
 * for each system blob type, the main (bonus) blob on top, and the dynamic blobs' slots below
 * them, filled in priority order. The blob layout sits in the scroll view, so a blob keeps its
 * slot's position while the home screen scrolls.
 */
class HomeBlobSlotMapper : BlobSlotMapper() {

    /** The dynamic blobs' slots, in the order they are filled. */
    enum class DynamicSlot : Slot.SlotId { FIRST, SECOND, THIRD, FOURTH, FIFTH }

    override val blobSlots: HashMap<Slot, Blob> = hashMapOf()

    private val systemSlots: List<Slot> = listOf(
        slot(BlobType.BONUS, 115f, 30f),
        slot(BlobType.RECEIPTS, 10f, 200f),
        slot(BlobType.OFFERS, 220f, 200f),
        slot(BlobType.GAMES, 115f, 240f),
        slot(BlobType.REWARDS, 10f, 350f),
        slot(BlobType.STAMP_CARDS, 115f, 380f),
        slot(BlobType.VOUCHERS, 220f, 350f),
    )

    private val dynamicSlots: List<Slot> = listOf(
        slot(DynamicSlot.FIRST, 10f, 490f),
        slot(DynamicSlot.SECOND, 115f, 520f),
        slot(DynamicSlot.THIRD, 220f, 490f),
        slot(DynamicSlot.FOURTH, 60f, 630f),
        slot(DynamicSlot.FIFTH, 170f, 630f),
    )

    override val slotGroups: List<SlotGroup> = listOf(SlotGroup.of(systemSlots))

    override fun layoutStatic(blobs: List<SystemBlob>) {
        assignGroups(blobs.associateBy { it.type as Slot.SlotId })
    }

    override fun layoutDynamic(blobs: List<DynamicBlob>) {
        // Blobs beyond the last slot are not shown.
        blobs.zip(dynamicSlots).forEach { (blob, slot) -> blobSlots[slot] = blob }
    }

    override fun positionOf(blob: Blob, scrollOffset: Int): Position {
        val slot = slotFor(blob)
        return blob.alignedPosition(slot, interpolateSlot(slot, 0f))
    }

    private fun slot(id: Slot.SlotId, x: Float, y: Float): Slot {
        val position = Position(x, y)
        return Slot(id, Slot.Alignment.MIDDLE_CENTER, position, position)
    }

    companion object {
        const val CANVAS_WIDTH = 360
        const val CANVAS_HEIGHT = 780
    }
}
