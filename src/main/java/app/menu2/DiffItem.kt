package app.menu2

/**
 * Items compared by a list diff: identity decides moves, content decides rebinds.
 */
interface DiffItem {
    fun isSameItemAs(other: DiffItem): Boolean
    fun hasSameContentAs(other: DiffItem): Boolean
}
