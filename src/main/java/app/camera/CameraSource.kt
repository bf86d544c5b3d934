package app.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.Camera
import android.view.Surface
import android.view.SurfaceHolder
import android.view.WindowManager
import app.barcode.FrameDetector
import app.barcode.FrameMetadata
import logging.AppLogger
import com.google.android.gms.common.images.Size
import java.nio.ByteBuffer
import kotlin.math.abs

/**
 * The back camera, run for preview on a surface, handing each preview frame (NV21) to the frame
 * processor on its own thread. Frames that arrive while one is being processed replace the waiting
 * one, so the processor always gets the newest frame.
 */
@Suppress("DEPRECATION")
class CameraSource(private val context: Context) {

    private var camera: Camera? = null
    private var rotationDegrees: Int = 0

    /** The size of the preview frames; null until the camera has been started. */
    var previewSize: Size? = null
        private set

    private val processorLock = Object()
    private var frameProcessor: FrameDetector? = null
    private var processingThread: Thread? = null
    private val frameProcessingRunnable = FrameProcessingRunnable()
    private val bytesToByteBuffer = HashMap<ByteArray, ByteBuffer>()

    /**
     * Opens the camera and starts the preview on the given surface. Does nothing while the camera
     * is already running.
     */
    @Synchronized
    fun start(surfaceHolder: SurfaceHolder?) {
        if (camera != null) return
        val camera = createCamera()
        this.camera = camera
        camera.setPreviewDisplay(surfaceHolder)
        camera.startPreview()
        frameProcessingRunnable.setActive(true)
        processingThread = Thread(frameProcessingRunnable, "CameraSource").also { it.start() }
    }

    /**
     * Stops the preview and frame processing and closes the camera; start can be called again.
     */
    @Synchronized
    fun stop() {
        frameProcessingRunnable.setActive(false)
        processingThread?.let { thread ->
            try {
                thread.join()
            } catch (e: InterruptedException) {
                AppLogger.debug("Frame processing thread interrupted on release.")
            }
        }
        processingThread = null
        camera?.let { camera ->
            camera.stopPreview()
            camera.setPreviewCallbackWithBuffer(null)
            try {
                camera.setPreviewDisplay(null)
            } catch (e: Exception) {
                AppLogger.warn(e, "Failed to clear camera preview.")
            }
            camera.release()
        }
        camera = null
        bytesToByteBuffer.clear()
    }

    /**
     * Stops the camera and stops handing frames to the processor. stop() runs before the processor
     * lock is taken: it waits for the processing thread, which may be waiting for that lock.
     */
    fun release() {
        stop()
        synchronized(processorLock) {
            frameProcessor?.stop()
            frameProcessor = null
        }
    }

    fun setFrameProcessor(processor: FrameDetector?) {
        synchronized(processorLock) {
            frameProcessor?.stop()
            frameProcessor = processor
        }
    }

    private fun createCamera(): Camera {
        val cameraId = backCameraId()
            ?: throw IllegalStateException("Could not find requested camera.")
        val camera = Camera.open(cameraId)
        val parameters = camera.parameters
        val size = selectPreviewSize(parameters.supportedPreviewSizes)
        previewSize = size
        parameters.setPreviewSize(size.width, size.height)
        parameters.previewFormat = ImageFormat.NV21
        if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
            parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
        }
        setRotation(camera, parameters, cameraId)
        camera.parameters = parameters
        camera.setPreviewCallbackWithBuffer(CameraPreviewCallback())
        // Four buffers: one being filled, one waiting, one in processing and one spare.
        repeat(4) { camera.addCallbackBuffer(createPreviewBuffer(size)) }
        return camera
    }

    private fun backCameraId(): Int? {
        val info = Camera.CameraInfo()
        for (id in 0 until Camera.getNumberOfCameras()) {
            Camera.getCameraInfo(id, info)
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) return id
        }
        return null
    }

    /** The supported size closest to the requested 1280x720. */
    private fun selectPreviewSize(sizes: List<Camera.Size>): Size {
        val best = sizes.minByOrNull {
            abs(it.width - REQUESTED_PREVIEW_WIDTH) + abs(it.height - REQUESTED_PREVIEW_HEIGHT)
        } ?: throw IllegalStateException("Could not find suitable preview size.")
        return Size(best.width, best.height)
    }

    /** Turns the camera output to the display's orientation; frames carry the same rotation. */
    private fun setRotation(camera: Camera, parameters: Camera.Parameters, cameraId: Int) {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val degrees = when (windowManager.defaultDisplay.rotation) {
            Surface.ROTATION_90 -> 90
            Surface.ROTATION_180 -> 180
            Surface.ROTATION_270 -> 270
            else -> 0
        }
        val info = Camera.CameraInfo()
        Camera.getCameraInfo(cameraId, info)
        val angle = (info.orientation - degrees + 360) % 360
        rotationDegrees = angle
        camera.setDisplayOrientation(angle)
        parameters.setRotation(angle)
    }

    private fun createPreviewBuffer(size: Size): ByteArray {
        val bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.NV21)
        val bufferSize = Math.ceil(size.height.toLong() * size.width * bitsPerPixel / 8.0).toInt() + 1
        val bytes = ByteArray(bufferSize)
        // Array-backed, so the processor can read the bytes through array().
        val buffer = ByteBuffer.wrap(bytes)
        bytesToByteBuffer[bytes] = buffer
        return bytes
    }

    private inner class CameraPreviewCallback : Camera.PreviewCallback {
        override fun onPreviewFrame(data: ByteArray, camera: Camera) {
            frameProcessingRunnable.setNextFrame(data, camera)
        }
    }

    /**
     * Waits for frames and hands the newest one to the processor, then gives its buffer back to
     * the camera.
     */
    private inner class FrameProcessingRunnable : Runnable {
        private val lock = Object()
        private var active = true
        private var pendingFrameData: ByteBuffer? = null

        fun setActive(active: Boolean) {
            synchronized(lock) {
                this.active = active
                lock.notifyAll()
            }
        }

        fun setNextFrame(data: ByteArray, camera: Camera) {
            synchronized(lock) {
                pendingFrameData?.let { camera.addCallbackBuffer(it.array()) }
                val buffer = bytesToByteBuffer[data]
                if (buffer == null) {
                    AppLogger.debug("Skipping frame. Could not find ByteBuffer associated with the image data from the camera.")
                    return
                }
                pendingFrameData = buffer
                lock.notifyAll()
            }
        }

        override fun run() {
            while (true) {
                val data: ByteBuffer
                synchronized(lock) {
                    while (active && pendingFrameData == null) {
                        try {
                            lock.wait()
                        } catch (e: InterruptedException) {
                            AppLogger.debug("Frame processing loop terminated.")
                            return
                        }
                    }
                    if (!active) return
                    data = pendingFrameData!!
                    pendingFrameData = null
                }
                try {
                    synchronized(processorLock) {
                        val size = previewSize ?: return
                        frameProcessor?.process(
                            data,
                            FrameMetadata.Builder()
                                .setWidth(size.width)
                                .setHeight(size.height)
                                .setRotation(rotationDegrees)
                                .build()
                        )
                    }
                } catch (e: Exception) {
                    AppLogger.warn(e, "Exception thrown from receiver.")
                } finally {
                    camera?.addCallbackBuffer(data.array())
                }
            }
        }
    }

    private companion object {
        const val REQUESTED_PREVIEW_WIDTH = 1280
        const val REQUESTED_PREVIEW_HEIGHT = 720
    }
}
