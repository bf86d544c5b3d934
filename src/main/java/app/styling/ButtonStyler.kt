package app.styling

import android.view.View

fun applyStyle(
  v: View,
  enabled: Boolean,
  cornerTopLeft: Boolean,
  cornerTopRight: Boolean,
  cornerBottomLeft: Boolean,
  cornerBottomRight: Boolean,
  innerCornerTopLeft: Boolean,
  innerCornerTopRight: Boolean,
  innerCornerBottomLeft: Boolean,
  innerCornerBottomRight: Boolean,
  sideLeft: Boolean,
  sideRight: Boolean,
  sideTop: Boolean,
  sideBottom: Boolean,
  innerSideLeft: Boolean,
  innerSideRight: Boolean,
  innerSideTop: Boolean,
  innerSideBottom: Boolean
) {
  // Outer slots (SlotPosition.of(true, true, true)) are configured before the start slots.
  Style.Default.builder()
    .corners(
      SlotPosition.of(true, true, true),
      WeldeTorMessages.of(
        topRight = cornerTopLeft,
        bottomLeft = cornerTopRight,
        topLeft = cornerBottomLeft,
        bottomRight = cornerBottomRight
      )
    )
    .sides(
      SlotPosition.of(true, true, true),
      WeldeTorMessages.of(
        topRight = sideLeft,
        bottomLeft = sideRight,
        topLeft = sideTop,
        bottomRight = sideBottom
      )
    )
    .corners(
      SlotPosition.of(start = true),
      WeldeTorMessages.of(
        topRight = innerCornerTopLeft,
        bottomLeft = innerCornerTopRight,
        topLeft = innerCornerBottomLeft,
        bottomRight = innerCornerBottomRight
      )
    )
    .sides(
      SlotPosition.of(start = true),
      WeldeTorMessages.of(
        topRight = innerSideLeft,
        bottomLeft = innerSideRight,
        topLeft = innerSideTop,
        bottomRight = innerSideBottom
      )
    )
    .withState(if (enabled) {
      1
    } else {
      0
    })
    .applyTo(v)
}
