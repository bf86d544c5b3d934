package dk.meldenia.coopplus.scanner.codes

import androidx.annotation.Keep

/**
 *
 *
 * Represents raw scanned data, that is, the string contents of a barcode and its type of symbology
 *
 */
data class RawScannedData(
  val data: String,
  val symbology: Symbology
) {

  /**
   * Kept so the constant names survive shrinking, since code may refer to them by name.
   */
  @Keep
  enum class Symbology {
    /**
     * UNSUPPORTED covers any symbology other than QR and EAN.
     */
    QR, EAN, UNSUPPORTED
  }
}
