/*
 * Holds the raw string of a scan read as an EAN barcode.
 */
package app.scan.resolve

import app.scan.ScannedCode

data class EanBarCode(val ean: String) : ScannedCode
