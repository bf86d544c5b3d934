@file:JvmName("ButtonStyler")

package app.styling

import android.view.View
import dev.chrisbanes.insetter.Insetter
import dev.chrisbanes.insetter.Side
import dev.chrisbanes.insetter.windowInsetTypesOf

/**
 * The window-insets binding adapter (Insetter's data binding attributes): pads the view and/or
 * widens its margins by the system window insets (IME, navigation and status bars) and the system
 * gesture insets on the sides asked for; [consume] stops the insets from reaching later views.
 */
fun applyStyle(
  v: View,
  consume: Boolean,
  paddingLeft: Boolean,
  paddingTop: Boolean,
  paddingRight: Boolean,
  paddingBottom: Boolean,
  gesturePaddingLeft: Boolean,
  gesturePaddingTop: Boolean,
  gesturePaddingRight: Boolean,
  gesturePaddingBottom: Boolean,
  marginLeft: Boolean,
  marginTop: Boolean,
  marginRight: Boolean,
  marginBottom: Boolean,
  gestureMarginLeft: Boolean,
  gestureMarginTop: Boolean,
  gestureMarginRight: Boolean,
  gestureMarginBottom: Boolean
) {
  // System window insets are set before the system gesture insets.
  Insetter.builder()
    .padding(
      windowInsetTypesOf(true, true, true),
      Side.create(paddingLeft, paddingTop, paddingRight, paddingBottom)
    )
    .margin(
      windowInsetTypesOf(true, true, true),
      Side.create(marginLeft, marginTop, marginRight, marginBottom)
    )
    .padding(
      windowInsetTypesOf(systemGestures = true),
      Side.create(gesturePaddingLeft, gesturePaddingTop, gesturePaddingRight, gesturePaddingBottom)
    )
    .margin(
      windowInsetTypesOf(systemGestures = true),
      Side.create(gestureMarginLeft, gestureMarginTop, gestureMarginRight, gestureMarginBottom)
    )
    .consume(if (consume) {
      Insetter.CONSUME_ALL
    } else {
      Insetter.CONSUME_NONE
    })
    .applyToView(v)
}
