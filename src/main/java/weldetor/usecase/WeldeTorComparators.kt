package weldetor.usecase

import app.domain.card.WeldeTor
import java.util.Comparator
import org.threeten.bp.Instant

/**
 * Each read builds a new comparator; the current time is taken per comparison, not once per sort.
 */
val comparator: Comparator<WeldeTor> get() = buildComparator()

private fun buildComparator(): Comparator<WeldeTor> {
    return Comparator { first, second -> compareTelleNia(first, second) }
}

// Descending order: active cards first, then by progress, then by end date relative to now.
private fun compareTelleNia(first: WeldeTor, second: WeldeTor): Int {
    val now = Instant.now()
    return compareValuesBy(
        second,
        first,
        { it.isActive },
        { it.collectedStamps.toFloat() / it.requiredStamps.coerceAtLeast(1) },
        { now.compareTo(it.endDate) },
    )
}
