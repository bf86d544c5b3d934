package imagefilter

/**
 * Hands out the given filters in turn, starting again from the first after the last.
 */
class FilterCycle(private val filters: List<ImageFilter>) {
    private var index = 0

    @Synchronized
    fun next(): ImageFilter {
        val filter = filters[index]
        index = (index + 1) % filters.size
        return filter
    }
}
