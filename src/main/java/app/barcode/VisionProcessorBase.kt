/*
 * Feeds incoming frames to a subclass's detector while keeping at most one frame waiting and one
 * in flight. process() records the newest frame as pending and starts it if nothing is in flight.
 * processLatestFrame promotes pending to processing and, under its checks, hands it to a single
 * background thread. There, processFrame converts the NV21 bytes to a bitmap and runs several
 * detection passes, each with a filtered copy. Results and failures return on the main thread to
 * onResult or onFailure, and the last pass pulls in the next pending frame.
 */
package app.barcode

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.YuvImage
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import imagefilter.ContrastFilter
import imagefilter.FilterCycle
import imagefilter.IdentityFilter
import imagefilter.toBitmap
import java.nio.ByteBuffer
import java.util.concurrent.Executors
import timber.log.Timber

abstract class VisionProcessorBase<T>(
    private val context: Context
) : FrameDetector {
    private val mainExecutor = GuardedExecutor(TaskExecutors.MAIN_THREAD)
    private val backgroundExecutor =
        GuardedExecutor(Executors.newSingleThreadExecutor())
    private val filters = FilterCycle(
        listOf(
            IdentityFilter,
            ContrastFilter(1.1f, -145f),
            ContrastFilter(1.0f, 10f),
            ContrastFilter(1.8f, -150f)
        )
    )

    /**
     * Holds the newest frame not yet started; a newer frame overwrites it.
     */
    private var pendingData: ByteBuffer? = null
    private var pendingMetadata: FrameMetadata? = null
    /**
     * Non-null while a frame is in flight, which stops process() from starting another.
     */
    private var processingData: ByteBuffer? = null
    private var processingMetadata: FrameMetadata? = null
    private var stopped: Boolean = false
    /**
     * Number of detection passes per frame; each pass calls filters.next() once.
     */
    private var filterCount: Int = 2
    private var paused: Boolean = false

    private fun toBitmap(data: ByteBuffer, frameMetadata: FrameMetadata): Bitmap {
        // array() requires an array-backed buffer, whose bytes are read as NV21 at the metadata's
        // width and height.
        return data.array().let {
            YuvImage(it, ImageFormat.NV21, frameMetadata.width, frameMetadata.height, null)
                .toBitmap(context)
        }
    }

    private fun processFrame(data: ByteBuffer, frameMetadata: FrameMetadata) {
        // One bitmap is shared by every pass of this frame.
        val bitmap = toBitmap(data, frameMetadata)
        for(index in 0 until filterCount) {
            val filter = filters.next()
            runDetection(
                filter.apply(bitmap)
                    .let {
                        InputImage.fromBitmap(
                            it,
                            frameMetadata.rotation
                        )
                    }
            ).addOnFailureListener(mainExecutor) {
                if(index == filterCount - 1) {
                    processLatestFrame()
                    bitmap.recycle()
                }
            }.addOnSuccessListener(mainExecutor) {
                // Only the last pass moves on to the next frame and recycles the shared
                // bitmap, whether it succeeds or fails.
                if(index == filterCount - 1) {
                    processLatestFrame()
                    bitmap.recycle()
                }
                Timber.d("Scanned with $filter values ${(it as List<Barcode>).map(Barcode::getRawValue)}")
            }
        }
    }

    /**
     * Synchronized with process() so the pending-to-processing swap cannot interleave with a newly
     * arriving frame.
     */
    @Synchronized
    private fun processLatestFrame() {
        processingData = pendingData
        processingMetadata = pendingMetadata

        // If no frame arrived meanwhile, both processing fields become null here, so the next
        // process() call starts immediately.
        pendingData = null
        pendingMetadata = null

        if ((processingData != null) && (processingMetadata != null) && !stopped && isPaused()) {
            scheduleFrame(processingData!!, processingMetadata!!)
        }
    }

    private fun runDetection(
        image: InputImage
    ): Task<T> {
        // These listeners deliver results to the subclass; processFrame adds its own listeners to
        // the same task to pace frames.
        val task = detectInImage(image)
        return task
                .addOnSuccessListener(mainExecutor) { results ->
                    onResult(results)
                }
                .addOnFailureListener(mainExecutor) { e ->
                    Timber.e(e)
                    e.printStackTrace()
                    onFailure(e)
                }
    }

    @Synchronized
    override fun process(data: ByteBuffer, frameMetadata: FrameMetadata) {
        // Example: F1 arrives while idle and starts; F2 and F3 arrive during F1; F3 replaces F2,
        // so F3 runs next and F2 is never processed.
        pendingData = data
        pendingMetadata = frameMetadata
        if ((processingData == null) && (processingMetadata == null)) {
            processLatestFrame()
        }
    }

    open fun setPaused(value: Boolean) {
        paused = value
        if (paused) {
            // Releases the in-flight frame so that the next incoming frame starts a new pass.
            processingData = null
            processingMetadata = null
        }
    }

    open fun isPaused(): Boolean {
        return paused
    }

    override fun stop() {
        mainExecutor.shutdown()
        backgroundExecutor.shutdown()
        // Executors are flagged first, so queued frames and pending main-thread callbacks are
        // discarded; this flag also blocks further scheduling.
        stopped = true
    }

    private fun scheduleFrame(pendingProcessingData: ByteBuffer, frameMetadata: FrameMetadata) {
        // The single-thread executor runs frame preparation serially, while the detection tasks
        // themselves complete asynchronously.
        backgroundExecutor.execute { processFrame(pendingProcessingData, frameMetadata) }
    }

    protected abstract fun detectInImage(image: InputImage?): Task<T>

    protected abstract fun onResult(results: T)

    protected abstract fun onFailure(e: Exception)
}
