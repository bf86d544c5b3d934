/*
 * Callback that receives a RawScannedData from a scanner; as a fun interface, it can be written as
 * a lambda.
 */
package scanner

import com.ixtafen.scanner.codes.RawScannedData

fun interface ScanResultListener {
    fun onResult(scannedData: RawScannedData)
}
