/*
 * Confirms a barcode only after it repeats across detection results that arrive close together in
 * time, then reports it to a listener. The base class's pipeline delivers each batch of scanned
 * barcodes to onResult on the main thread. onResult takes one qualifying barcode from the batch
 * and appends its raw value to recentValues. Once four values have been collected, it counts the
 * occurrences of each value and decides whether to report. A gap longer than the timeout between
 * reads restarts the collection.
 */
package app.barcode

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant
import timber.log.Timber

class BarcodeProcessor(context: Context) : VisionProcessorBase<List<Barcode>>(context) {
    interface OnBarcodeListener {
        fun onBarcodeDetected(barcode: Barcode)
    }

    companion object
    private val barcodeScanner: BarcodeScanner = BarcodeScanning.getClient()
    // Barcode format codes accepted by the scanner
    private var supportedFormats = setOf(1, 32, 64, 256, 512)
    /**
     * This is 2000 ms, measured from the previous accepted read rather than from the first read in
     * the group.
     */
    private val scanTimedOut = TimeUnit.SECONDS.toMillis(2)
    @Volatile
    private var lastScannedTime: Instant = Instant.now()
    /**
     * Size never exceeds four, because reaching four always clears the list, either fully or down
     * to the current value.
     */
    private val recentValues: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private var listener: OnBarcodeListener? = null

    override fun onResult(results: List<Barcode>) {
        // Takes the last qualifying barcode in list order; a batch with none leaves the list and
        // lastScannedTime untouched.
        results.findLast {
            it.format in supportedFormats && it.rawValue != null
        }?.let { barcodeResult ->
            Timber.d("Scanned barcode - " + barcodeResult.rawValue)
            // Example: a read at 0 s followed by one at 1.5 s is appended, since 0 + 2000 ms is
            // still after now; a read at 2.5 s restarts the list with just that value.
            if (lastScannedTime.plusMillis(scanTimedOut).isAfter(Instant.now())) {
                recentValues.add(barcodeResult.rawValue!!)
                if(recentValues.size == 4) {
                    // Example: A, B, A, A counts A=3, which meets the threshold, so this call's
                    // barcode (A) is reported.
                    if(InMemoryGrouping(
                            recentValues
                        ).eachCount().filter { mapEntry -> mapEntry.value >= 3 }.isNotEmpty()) {
                        Timber.d("Found barcode - " + barcodeResult.rawValue)
                        listener?.onBarcodeDetected(barcodeResult)
                        recentValues.clear()
                    } else {
                        // Example: A, B, A, B counts 2 and 2, so nothing is reported.
                        Timber.d("Barcodes not match barcodes - " + recentValues)
                        recentValues.clear()
                        // Keeping the current value lets it count toward the next group of four
                        // instead of being lost.
                        recentValues.add(barcodeResult.rawValue!!)
                    }
                }
            } else {
                Timber.d("Clear scanned values")
                recentValues.clear()
                recentValues.add(barcodeResult.rawValue!!)
            }
            // Updated on every accepted read, so a steady stream of reads keeps the window open
            // indefinitely.
            lastScannedTime = Instant.now()
        }
    }

    override fun stop() {
        super.stop()
        // Runs after super.stop() has flagged the executors, so queued callbacks are dropped
        // before the scanner is closed.
        barcodeScanner.close()
    }

    /**
     * Adapts the list to Kotlin's Grouping, keyed by the value itself, so eachCount() yields
     * occurrences per distinct raw value.
     */
    private class InMemoryGrouping(private val values: MutableList<String>): Grouping<String, String> {
        override fun keyOf(element: String): String = element

        override fun sourceIterator(): Iterator<String> = values.iterator()
    }

    override fun detectInImage(image: InputImage?): Task<List<Barcode>> {
        return barcodeScanner.process(image!!)
    }

    override fun onFailure(e: Exception) {
        Timber.e(e, "Barcode detection failed")
    }

    /**
     * With a null listener, a matched barcode is dropped, but the list is still cleared.
     */
    fun setListener(listener: OnBarcodeListener?) {
        this.listener = listener
    }
}
