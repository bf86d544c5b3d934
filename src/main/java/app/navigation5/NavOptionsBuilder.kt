package app.navigation5

/**
 * DSL for constructing a new [NavOptions]
 */
public class NavOptionsBuilder {
    private var singleTop = false
    private var restoreState = false

    // A null value is ignored; a route resets the inclusive flag.
    private var popUpToRoute: String? = null
        set(value) {
            if (value != null) {
                // A blank route throws IllegalArgumentException.
                require(!value.isBlank()) { "Cannot pop up to an empty route" }
                field = value
                // Popping to a new route starts as non-inclusive until set otherwise.
                popUpToInclusive = false
            }
        }

    var popUpToId = -1
        set(value) {
            field = value
            // Changing the target id also resets inclusive to false.
            popUpToInclusive = false
        }
    private var popUpToInclusive = false
    private var popUpToSaveState = false
    /**
     * Holds the animations from anim(). Each anim call overwrites all four values, including ones
     * the lambda left at their defaults.
     */
    private val builder: NavOptions.Builder = NavOptions.Builder()

    /**
     * Set whether this navigation action should launch as single-top.
     */
    public fun setSingleTop(singleTop: Boolean) {
        this.singleTop = singleTop
    }

    /**
     * Configure the [AnimBuilder] for the animations of this navigation action.
     */
    public fun anim(animBuilder: AnimBuilder.() -> Unit) {
        val animBuilderInstance = AnimBuilder()
        animBuilderInstance.animBuilder()
        builder.setEnterAnim(animBuilderInstance.enterAnim)
            .setExitAnim(animBuilderInstance.exitAnim)
            .setPopEnterAnim(animBuilderInstance.popEnterAnim)
            .setPopExitAnim(animBuilderInstance.popExitAnim)
    }

    /**
     * Build the [NavOptions].
     */
    fun build(): NavOptions {
        val navBuilder = builder
        navBuilder.setSingleTop(singleTop)
        navBuilder.setRestoreState(restoreState)

        val r = popUpToRoute
        if (r != null) {
            // A route takes precedence over popUpToId when both are set.
            navBuilder.popUpToRoute(r, popUpToInclusive, popUpToSaveState)
        } else {
            navBuilder.popUpToId(
                popUpToId, popUpToInclusive, popUpToSaveState
            )
        }
        return navBuilder.build()
    }

    /**
     * Sets the destination with the given [id] to pop up to before navigating, configured
     * by [popUpToBuilder].
     */
    fun popUpTo(id: Int, popUpToBuilder: PopUpToBuilder.() -> Unit) {
        // The id is assigned before inclusive and saveState are read. The setter resets inclusive,
        // so the builder's values must be applied after it.
        popUpToId = id
        popUpToRoute = null
        val builder = PopUpToBuilder()
        builder.popUpToBuilder()
        popUpToInclusive = builder.inclusive
        popUpToSaveState = builder.saveState
    }
}
