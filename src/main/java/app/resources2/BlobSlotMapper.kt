/*
 * Assigns blobs to layout slots and works out their positions. mapBlobs clears the shared
 * blobSlots map and has subclasses lay out system blobs first, then dynamic blobs sorted by
 * priority. Subclasses can call assignGroups to match slot ids to a group's slot configuration,
 * and interpolateSlot to move a slot between its start and end positions. slotFor looks up a
 * blob's slot afterwards and works only once mapBlobs has filled the map.
 */
package app.resources2

import com.ixtafen.blobs.Blob
import com.ixtafen.blobs.DynamicBlob
import com.ixtafen.blobs.Slot
import logging.AppLogger

abstract class BlobSlotMapper {
    abstract val blobSlots: HashMap<Slot, Blob>

    abstract val slotGroups: List<SlotGroup>

    private val defaultGroup = SlotGroup(emptyList())

    /**
     * A slot id missing from groupConfig is logged, and that blob is skipped rather than placed.
     */
    private fun assignSlots(blobs: Map<Slot.SlotId, SystemBlob>, groupConfig: List<Slot>) {
        blobs.forEach { (slotId, blob) ->
            val slot = groupConfig.firstOrNull { it.id == slotId }
                ?: return@forEach AppLogger.e(IllegalStateException("Slot $slotId not found in groupConfig"))
            blobSlots[slot] = blob
        }
    }

    /**
     * Linear: progress 0 gives startPosition and 1 gives endPosition. For x going from 100 to 40,
     * progress 0.5 gives dx 60 and x 70; values outside 0..1 extrapolate.
     */
    protected fun interpolateSlot(slot: Slot, progress: Float): Position {
        val dx = slot.startPosition.x - slot.endPosition.x
        val dy = slot.startPosition.y - slot.endPosition.y
        val x = slot.startPosition.x - (dx * progress)
        val y = slot.startPosition.y - (dy * progress)
        return Position(x, y)
    }

    abstract fun layoutStatic(blobs: List<SystemBlob>)
    abstract fun positionOf(blob: Blob, scrollOffset: Int): Position
    abstract fun layoutDynamic(blobs: List<DynamicBlob>)

    fun slotFor(blob: Blob) = blobSlots.filterValues { it == blob }.keys.firstOrNull()
        ?: throw IllegalStateException("Slot for $blob not found, make sure that `mapBlobs` was called")


    /**
     * The result comes from the map, so it is in HashMap order, and blobs the subclasses gave no
     * slot are left out.
     */
    fun mapBlobs(blobs: List<Blob>): List<Blob> {
        blobSlots.clear()
        layoutStatic(blobs.filterIsInstance<SystemBlob>())
        layoutDynamic(blobs
            .filterIsInstance<DynamicBlob>()
            .sortedWith(BlobOrderComparator())
        )
        return blobSlots.values.toList()
    }

    protected fun assignGroups(blobs: Map<Slot.SlotId, SystemBlob>) {
        slotGroups.forEach { group ->
            val groupBlobs = blobs.filterKeys { id -> group.slotTypes.contains(id) }
            if (groupBlobs.isNotEmpty()) {
                val requiredSlots = groupBlobs.keys
                group.findSlotGroup(requiredSlots.toSet())?.let { groupConfig ->
                    assignSlots(groupBlobs, groupConfig)
                } ?: AppLogger.report(IllegalStateException("GroupConfig not found for slots: $requiredSlots"))
            }
        }
    }

    private class BlobOrderComparator : Comparator<DynamicBlob> {
        override fun compare(o1: DynamicBlob, o2: DynamicBlob): Int {
            return compareValues(o1.priority, o2.priority)
        }
    }
}
