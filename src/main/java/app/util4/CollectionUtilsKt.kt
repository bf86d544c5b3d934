/*
 * Helpers for read-only lists, index maps, null-skipping adds and pre-sized hash collections.
 */
package app.util4

/**
 * For two or more elements this returns the receiver itself after trimming, so later changes to
 * the ArrayList show through.
 */
fun <T> ArrayList<T>.toReadOnlyList(): List<T> =
    when (size) {
        0 -> emptyList<T>()
        1 -> listOf(single())
        else -> {
            this.trimToSize()
            this
        }
    }

fun <K> Iterable<K>.associateWithIndex(): Map<K, Int> {
    // A repeated element keeps its first position but gets its last index: [a, b, a] gives {a=2,
    // b=1}.
    var index = 0;
    return associateWithTo(LinkedHashMap<K, Int>(), {
        index++
        index.toInt() - 1
    })
}

fun <T : Any?> MutableCollection<T>.addIfNotNull(element: T?) {
    if (element == null) {
        return
    }
    this.add(element)
}

/**
 * Sized for the default 0.75 load factor: 12 expected entries give 12 + 4 + 1 = 17.
 */
private fun initialCapacity(estimatedSize: Int): Int = if (estimatedSize < 3) 3 else estimatedSize + estimatedSize / 3 + 1

fun <K : Any?, V : Any?> newHashMap(expectedSize: Int): HashMap<K, V> = HashMap(initialCapacity(expectedSize))

fun <E : Any?> newHashSet(expectedSize: Int): HashSet<E> = HashSet(initialCapacity(expectedSize))

fun <E : Any?> newLinkedHashSet(expectedSize: Int): LinkedHashSet<E> =
    LinkedHashSet(initialCapacity(expectedSize))
