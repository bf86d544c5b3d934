/*
 * Adapts a camera preview and an ML Kit barcode processor to the ScannerAdapter lifecycle.
 * createView must run first: it builds the camera, preview and processor and feeds camera frames
 * to the processor. onStart and onStop attach and stop the preview, and onDestroy tears it all
 * down. A detected barcode is scaled into preview coordinates. Only one that passes the scan
 * region check vibrates, calls onPause and is reported as RawScannedData.
 */
package app.scanner

import android.content.Context
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup
import app.camera.CameraPreview
import app.camera.CameraSource
import com.ixtafen.scanner.codes.RawScannedData
import scanner.HapticFeedback
import scanner.ImageResultListener
import scanner.ScanResultListener
import scanner.ScannerAdapter
import app.barcode.BarcodeProcessor
import com.google.mlkit.vision.barcode.common.Barcode

class BarcodeScannerController : ScannerAdapter {
    private var previewView: CameraPreview? = null
    private var camera : CameraSource? = null
    private var scanner: BarcodeProcessor? = null

    private var resultListener: ScanResultListener? = null
    private var feedback: HapticFeedback? = null

    private var scanRegion: RectF? = null
    private fun isInScanRegion(barcode: Barcode): Boolean {
        // Rejects barcodes without a bounding box, and any detection before createView or after
        // onDestroy.
        val barcodeRect = barcode.boundingBox ?: return false
        val previewView = previewView ?: return false

        // The view width is divided by the frame height and the view height by the frame width,
        // falling back to 720 by 1280. A 1080 by 1920 view over the fallback gives factors of 1.5
        // and 1.5.
        val xFactor = previewView.width.toFloat() / (camera?.previewSize?.height ?: 720)
        val yFactor = previewView.height.toFloat() / (camera?.previewSize?.width ?: 1280)
        val rect = RectF(
            barcodeRect.left * xFactor,
            barcodeRect.top * yFactor,
            barcodeRect.right * xFactor,
            barcodeRect.bottom * yFactor
        )

        val region = getScanRegion()
        return if (region == null) {
            // Without a scan region the barcode has to overlap the central area of the preview
            val centerX = previewView.width / 2f
            val centerY = previewView.height / 2f
            // The box spans two thirds of the width and two fifths of the height. For a 1080 by
            // 1920 view it covers x 180 to 900 and y 576 to 1344, and any overlap is enough.
            val halfWidth = previewView.width / 3f
            val halfHeight = previewView.height / 5f
            rect.intersect(
                RectF(
                    centerX - halfWidth,
                    centerY - halfHeight,
                    centerX + halfWidth,
                    centerY + halfHeight
                )
            )
        } else {
            // With a region set, the whole scaled box must lie inside it.
            region.contains(rect)
        }
    }

    fun getScanRegion() = scanRegion

    override fun createView(context: Context): View {
        camera = CameraSource(context)

        previewView = CameraPreview(context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        scanner = BarcodeProcessor(context).also {
            it.setListener(
                object : BarcodeProcessor.OnBarcodeListener {
                    override fun onBarcodeDetected(barcode: Barcode) {
                        if (isInScanRegion(barcode)) {
                            feedback?.vibrate()
                            onPause()
                            resultListener?.onResult(
                                RawScannedData(
                                    barcode.rawValue?.trim() ?: "",
                                    barcode.toSymbology()
                                )
                            )
                        }
                    }
                }
            )
        }

        camera?.setFrameProcessor(scanner)
        return previewView!!
    }

    /**
     * Clears the listener before stopping the processor and nulls every reference, so the
     * controller needs createView again before reuse.
     */
    override fun onDestroy() {
        previewView?.detachCameraSource()
        previewView = null
        camera?.release()
        camera = null
        scanner?.setListener(null)
        scanner?.stop()
        scanner = null
    }

    override fun onStart() {
        previewView?.setCameraSource(camera)
        onResume()
    }

    override fun onStop() {
        onPause()
        previewView?.stopPreview()
    }

    override fun setFeedback(feedback: HapticFeedback) {
        this.feedback = feedback
    }

    /**
     * Passing null switches back to the central-area test.
     */
    override fun setBounds(bounds: RectF?) {
        scanRegion = bounds
    }

    override fun setScanResultListener(scannerResultListener: ScanResultListener) {
        resultListener = scannerResultListener
    }

    override fun setImageListener(imageResultListener: ImageResultListener) {}

    /**
     * Only drops the result listener; the camera and processor stay until onDestroy.
     */
    override fun release() {
        resultListener = null
    }

    override fun onPause() {
        scanner?.setPaused(false)
    }

    override fun onResume() {
        scanner?.setPaused(true)
    }
}
