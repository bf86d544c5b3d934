package app.barcode

import android.content.Context
import com.google.android.gms.tasks.Task
import java.util.Collections
import java.util.concurrent.TimeUnit
import org.threeten.bp.Instant

class BarcodeProcessor(context: Context) : VisionProcessorBase<List<z8.a_2>>(context) {
    interface OnBarcodeListener {
        fun onBarcodeDetected(barcode: z8.a_2)
    }

    companion object
    private val barcodeScanner: y8.a_2 = y8.c_2.a()
    // Barcode format codes accepted by the scanner
    private var supportedFormats = setOf(1, 32, 64, 256, 512)
    private val scanTimedOut = TimeUnit.SECONDS.toMillis(2)
    @Volatile
    private var lastScannedTime: Instant = Instant.now()
    private val recentValues: MutableList<String> = Collections.synchronizedList(mutableListOf())
    private var listener: OnBarcodeListener? = null

    /**
     * Uses the last acceptable barcode in the result list.
     */
    override fun onResult(results: List<z8.a_2>) {
        results.findLast {
            it.b() in supportedFormats && it.c() != null
        }?.let { barcodeResult ->
            hz.a_2.a("Scanned barcode - " + barcodeResult.c())
            // Decides between adding to the current window and starting a new one, by comparing
            // the last scan time plus two seconds with now.
            if (lastScannedTime.plusMillis(scanTimedOut).A(Instant.now())) {
                recentValues.add(barcodeResult.c()!!)
                // With 4 collected values, the barcode is reported if any single value appears at
                // least 3 times. For example, A,A,B,A reports. A,B,A,B does not, and it restarts
                // the window with the latest value.
                if(recentValues.size == 4) {
                    if(InMemoryGrouping(
                            recentValues
                        ).eachCount().filter { mapEntry -> mapEntry.value >= 3 }.isNotEmpty()) {
                        hz.a_2.a("Found barcode - " + barcodeResult.c())
                        listener?.onBarcodeDetected(barcodeResult)
                        recentValues.clear()
                    } else {
                        hz.a_2.a("Barcodes not match barcodes - " + recentValues)
                        recentValues.clear()
                        recentValues.add(barcodeResult.c()!!)
                    }
                }
            } else {
                hz.a_2.a("Clear scanned values")
                recentValues.clear()
                recentValues.add(barcodeResult.c()!!)
            }
            // Updated on every accepted result, so a steady stream of scans keeps the window open.
            lastScannedTime = Instant.now()
        }
    }

    override fun stop() {
        super.stop()
        barcodeScanner.close()
    }

    private class InMemoryGrouping(private val values: MutableList<String>): Grouping<String, String> {
        override fun keyOf(element: String): String = element

        override fun sourceIterator(): Iterator<String> = values.iterator()
    }

    override fun detectInImage(image: c9.a_2?): Task<List<z8.a_2>> {
        // The base class always passes the converted image here, so it is treated as non-null.
        return barcodeScanner.R(image!!)
    }

    override fun onFailure(e: Exception) {
        hz.a_2.f(e, "Barcode detection failed")
    }

    fun setListener(listener: OnBarcodeListener?) {
        this.listener = listener
    }
}
