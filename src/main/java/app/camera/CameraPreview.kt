/*
 * Hosts one full-size SurfaceView and starts a camera source on it only once two conditions hold:
 * a non-null source has been set (startRequested) and the surface exists (surfaceAvailable). That
 * check lives in startCameraIfReady, which setCameraSource, the surface callback's surfaceCreated
 * and onLayout all call, so whichever event comes last triggers the start. stopPreview removes the
 * SurfaceView and marks the surface unavailable. A later setCameraSource builds a fresh
 * SurfaceView through ensureSurfaceView.
 */
package app.camera

import android.content.Context
import android.util.AttributeSet
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import logging.AppLogger

class CameraPreview(context: Context, attrs: AttributeSet? = null) :
        ViewGroup(context, attrs) {

    /**
     * Set only when a non-null source is given and cleared after a start returns normally, so each
     * setCameraSource leads to at most one successful start.
     */
    private var startRequested: Boolean = false
    private var surfaceAvailable: Boolean = false
    private var cameraSource: CameraSource? = null
    private var surfaceView: SurfaceView? = null

    init {
        ensureSurfaceView()
    }

    private fun ensureSurfaceView() {
        // The null check keeps a single SurfaceView. After stopPreview nulls it, the next call
        // creates a new view with a new holder callback.
        if (surfaceView == null) {
            surfaceView = SurfaceView(context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                holder.addCallback(SurfaceHolderCallback())
            }

            addView(surfaceView)
        }
    }

    fun setCameraSource(cameraSource: CameraSource?) {
        ensureSurfaceView()

        // A null argument stops the previous source before the reference is dropped. A non-null
        // argument replaces the old reference without stopping it.
        if (cameraSource == null) {
            this.cameraSource?.stop()
        }

        this.cameraSource = cameraSource
        if (cameraSource != null) {
            startRequested = true
            startCameraIfReady()
        }
    }

    /**
     * Releases the current camera source and detaches it from this preview
     * without destroying the SurfaceView.
     */
    fun detachCameraSource() {
        cameraSource?.release()

        cameraSource = null
    }

    /**
     * Stops the camera source, releases the surface and removes the SurfaceView.
     * Call this when the preview is no longer needed.
     */
    fun stopPreview() {
        cameraSource?.stop()

        surfaceView?.holder?.surface?.release()

        surfaceView = null

        // Cleared here because the removed view's callback may not report the old surface, and a
        // new surface must be created before any start.
        surfaceAvailable = false

        removeAllViews()
    }

    private fun startCameraIfReady() {
        if (startRequested && surfaceAvailable) {
            cameraSource?.start(surfaceView?.holder)

            requestLayout()

            startRequested = false
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        val width = right - left
        val height = bottom - top

        for (i in 0 until childCount) {
            val child = getChildAt(i)

            // Every child is given the full bounds of this view.
            child.layout(0, 0, width, height)
        }

        // A failure to start during layout is caught and reported here instead of propagating out
        // of the layout pass.
        try {
            startCameraIfReady()
        } catch (exception: Exception) {
            AppLogger.report(exception)
        }
    }

    private inner class SurfaceHolderCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(surface: SurfaceHolder) {
            // Set before the start attempt so that a request made before the surface existed can
            // now proceed.
            surfaceAvailable = true

            try {
                startCameraIfReady()
            } catch (exception: Exception) {
                AppLogger.warn(exception, "Could not start camera source.")
            }
        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            AppLogger.debug("surfaceChanged")
        }

        override fun surfaceDestroyed(surface: SurfaceHolder) {
            // Later start requests wait until the next surfaceCreated.
            surfaceAvailable = false
        }

    }
}
