/*
 * Describes a slot a blob can occupy: an identifier, one of nine grid alignments, and start and
 * end positions.
 */
package dk.meldenia.coopplus.blobs

import blobview.Position

data class Slot(
  val id: SlotId,
  val alignment: Alignment,
  val endPosition: Position,
  val startPosition: Position
) {

  interface SlotId

  enum class Alignment {
    TOP_START,
    TOP_CENTER,
    TOP_END,

    MIDDLE_START,
    MIDDLE_CENTER,
    MIDDLE_END,

    BOTTOM_START,
    BOTTOM_CENTER,
    BOTTOM_END
  }
}
