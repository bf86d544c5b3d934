package app.menu2

/**
 * Items compared by a list diff: identity decides moves, content decides rebinds.
 */
interface DiffItem {
    fun isSameItemAs(other: DiffItem): Boolean
    /**
     * By default equal items (equals) have the same content; data classes thus compare their
     * fields, other classes their identity.
     */
    fun hasSameContentAs(other: DiffItem): Boolean = this == other
}
