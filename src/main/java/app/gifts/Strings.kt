package app.gifts

/**
 * The voucher screens' texts, read like an R class.
 */
typealias Strings = ro.quarevio.store.R.string
