package app.ui.listeners

import ro.quarevio.store.R

/**
 * The scanner overlay's styleable (com.ixtafen.scanner.OverlayView): the attribute array and the
 * index of each attribute the view reads.
 */
object OverlayStyleables {
    @JvmField val overlayView: IntArray = R.styleable.OverlayView
    @JvmField val strokeWidth = R.styleable.OverlayView_strokeWidth
    @JvmField val strokeColor = R.styleable.OverlayView_strokeColor
    @JvmField val fillColor = R.styleable.OverlayView_fillColor
    @JvmField val frameId = R.styleable.OverlayView_frameId
    @JvmField val cornerRadius = R.styleable.OverlayView_cornerRadius
    @JvmField val inset = R.styleable.OverlayView_inset
}
