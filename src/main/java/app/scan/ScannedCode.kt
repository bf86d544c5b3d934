package app.scan

/**
 * A scanned code after its raw data has been resolved (an EAN code, a feature's own code, or an
 * unknown one); each resolver returns its own kind.
 */
interface ScannedCode
