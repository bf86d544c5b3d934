package dalnevio

import android.net.Uri
import app.scan.resolve.ScannedCodeResolver
import com.ixtafen.dalnevio.DalneVioCode
import com.ixtafen.scanner.codes.RawScannedData

/**
 * Only QR codes are considered; every other symbology resolves to null so another resolver can
 * claim it.
 */
class DalneVioCodeMapper : ScannedCodeResolver {

    override fun resolve(scannedData: RawScannedData): DalneVioCode? {
        return when (scannedData.symbology) {
            RawScannedData.Symbology.QR -> {
                // The scanned text is treated as a URI; DalneVioCode decides whether it is a
                // check-in link.
                val uri = Uri.parse(scannedData.data)
                DalneVioCode.fromUri(uri)
            }

            else -> null
        }
    }
}
