package bonus3

/**
 * The string ids a bonus progress card shows: its title and subtitle, and one message for each
 * state of the progress (none yet, zero points, below or above the 400-point mark, completed).
 */
data class ProgressLabels(
    val title: Int,
    val subtitle: Int,
    val noProgress: Int,
    val zeroProgress: Int,
    val belowTarget: Int,
    val aboveTarget: Int,
    val completed: Int,
)
