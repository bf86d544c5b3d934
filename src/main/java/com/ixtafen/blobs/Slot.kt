/*
 * Pairs a SlotId with one of nine grid alignments and with start and end positions. Any type may
 * implement the empty SlotId.
 */
package com.ixtafen.blobs

import app.resources2.Position

data class Slot(
    val id: SlotId,
    val alignment: Alignment,
    val endPosition: Position,
    val startPosition: Position
) {
    companion object SlotCompanion
    interface SlotId

    enum class Alignment {
        TOP_START, TOP_CENTER, TOP_END,
        MIDDLE_START, MIDDLE_CENTER, MIDDLE_END,
        BOTTOM_START, BOTTOM_CENTER, BOTTOM_END
    }
}
