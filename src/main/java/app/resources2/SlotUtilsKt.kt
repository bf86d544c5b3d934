/*
 * Slot helpers that pick a slot configuration for a set of slot ids, offset a blob inside its slot
 * by alignment, and build slot lists.
 */
package app.resources2

import com.ixtafen.blobs.Blob
import com.ixtafen.blobs.Slot

/**
 * Finds the first group configuration with as many slots as requested,
 * falling back to larger group configurations.
 */
fun SlotGroup.findSlotGroup(slotIds: Set<Slot.SlotId>): List<Slot>? {
    val requestedSize = slotIds.size
    val maxGroupSize = slotTypes.size
    
    // More ids than the group has slot types can never match, so this returns null early.
    if (requestedSize > maxGroupSize) return null
    
    // Sizes are tried from smallest upward. For 2 ids in a 4-type group, configs of size 2 are
    // checked, then 3, then 4, and the first config of the first size found is returned. Configs
    // are compared by size alone.
    for (size in requestedSize..maxGroupSize) {
        val matchingConfigs = groupConfigs.filter { config ->
            config.size == size
        }
        
        if (matchingConfigs.isNotEmpty()) {
            val groupConfig = matchingConfigs[0]
            return groupConfig
        }
    }
    
    return null
}

/**
 * Calculates aligned position for a blob within its slot.
 */
fun Blob.alignedPosition(slot: Slot, slotPosition: Position): Position {
    // With size.value 90, holeOffset is 40. CENTER and MIDDLE alignments add 20 on their axis, END
    // and BOTTOM alignments add 40, and START and TOP add nothing.
    val holeOffset = 130 - size.value

    return when (slot.alignment) {
        Slot.Alignment.TOP_START -> Position(slotPosition.x, slotPosition.y)
        Slot.Alignment.TOP_CENTER -> Position(slotPosition.x + holeOffset / 2, slotPosition.y)
        Slot.Alignment.TOP_END -> Position(slotPosition.x + holeOffset, slotPosition.y)
        Slot.Alignment.MIDDLE_START -> Position(slotPosition.x, slotPosition.y + holeOffset / 2)
        Slot.Alignment.MIDDLE_CENTER ->
            Position(
                slotPosition.x + holeOffset / 2,
                slotPosition.y + holeOffset / 2
            )
        Slot.Alignment.MIDDLE_END ->
            Position(
                slotPosition.x + holeOffset,
                slotPosition.y + holeOffset / 2
            )
        Slot.Alignment.BOTTOM_START -> Position(slotPosition.x, slotPosition.y + holeOffset)
        Slot.Alignment.BOTTOM_CENTER ->
            Position(
                slotPosition.x + holeOffset / 2,
                slotPosition.y + holeOffset
            )
        Slot.Alignment.BOTTOM_END ->
            Position(
                slotPosition.x + holeOffset,
                slotPosition.y + holeOffset
            )
    }
}

/**
 * Helper function to create slot lists.
 */
fun slotsOf(vararg elements: Slot): List<Slot> = elements.asList()
