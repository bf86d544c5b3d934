package resources

/**
 * String resource ids read like an R class (Strings.error_…).
 */
typealias Strings = ro.quarevio.store.R.string
