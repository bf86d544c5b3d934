package app.navigation5

/**
 * NavOptions stores special options to apply when navigating to a new destination.
 *
 * Use [Builder] to build a NavOptions.
 */
public class NavOptions(
    /**
     * Whether this navigation action should launch as single-top (specifying that there should
     * only ever be one instance of this destination at the top of the back stack).
     */
    public val isSingleTop: Boolean,
    /**
     * Whether this navigation action should restore any previously saved state.
     */
    public val isRestoreState: Boolean,
    /**
     * The destination to pop up to before navigating.
     */
    public val popUpToId: Int,
    /**
     * Whether the popUpTo destination should be popped as well.
     */
    public val isPopUpToInclusive: Boolean,
    /**
     * Whether the state of the popped destinations should be saved.
     */
    public val isPopUpToSaveState: Boolean,
    /**
     * Custom navigation entry (or enter) animation resource.
     */
    public val enterAnim: Int,
    /**
     * Custom navigation exit animation resource.
     */
    public val exitAnim: Int,
    /**
     * Custom navigation popped entry (or enter) animation resource.
     */
    public val popEnterAnim: Int,
    /**
     * Custom navigation popped exit animation resource.
     */
    public val popExitAnim: Int,
) {
    private var popUpToRoute: String? = null

    constructor(
        singleTop: Boolean,
        restoreState: Boolean,
        popUpToRoute: String,
        popUpToInclusive: Boolean,
        popUpToSaveState: Boolean,
        enterAnim: Int,
        exitAnim: Int,
        popEnterAnim: Int,
        popExitAnim: Int,
    ) : this(singleTop, restoreState,
        NavDestination.createRoute(popUpToRoute).hashCode(), popUpToInclusive, popUpToSaveState,
        enterAnim, exitAnim, popEnterAnim, popExitAnim
    ) {
        // Keeps the raw route so equals can tell apart two routes whose derived ids collide.
        this.popUpToRoute = popUpToRoute
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || javaClass != other.javaClass) {
            return false
        }
        // Cast cannot fail, because the javaClass check above rejects other types.
        val v = other as NavOptions
        // Must compare the same fields that hashCode mixes in, so that equal options always hash
        // alike.
        return (isSingleTop == v.isSingleTop
                && isRestoreState == v.isRestoreState
                && popUpToId == v.popUpToId
                && popUpToRoute == v.popUpToRoute
                && isPopUpToInclusive == v.isPopUpToInclusive
                && isPopUpToSaveState == v.isPopUpToSaveState
                && enterAnim == v.enterAnim
                && exitAnim == v.exitAnim
                && popEnterAnim == v.popEnterAnim
                && popExitAnim == v.popExitAnim)
    }

    override fun hashCode(): Int {
        var result = if (isSingleTop) 1 else 0
        result = 31 * result + (if (isRestoreState) 1 else 0)
        // Int arithmetic wraps on overflow, which is fine for a hash.
        result = 31 * result + popUpToId
        // A null route hashes to 0, so id-only options differ here only through popUpToId.
        result = 31 * result + popUpToRoute.hashCode()
        result = 31 * result + (if (isPopUpToInclusive) 1 else 0)
        result = 31 * result + (if (isPopUpToSaveState) 1 else 0)
        result = 31 * result + enterAnim
        result = 31 * result + exitAnim
        result = 31 * result + popEnterAnim
        result = 31 * result + popExitAnim
        return result
    }

    /**
     * Builder for constructing new instances of NavOptions. All special options for
     * a navigation action must be specified here.
     */
    public class Builder {
        private var singleTop = false
        private var restoreState = false
        /**
         * The -1 defaults pass through build unchanged when no setter is called for them.
         */
        private var destinationId = -1
        private var route: String? = null
        private var inclusive = false
        private var saveState = false
        private var enterAnim = -1
        private var exitAnim = -1
        private var popEnterAnim = -1
        private var popExitAnim = -1

        fun build(): NavOptions {
            // A route takes precedence over destinationId. The two popUpTo setters clear each
            // other, so only one is in effect.
            var r = route
            return if (r != null) {
                NavOptions(
                    singleTop, restoreState, r, inclusive,
                    saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim
                )
            } else {
                NavOptions(
                    singleTop, restoreState, destinationId, inclusive,
                    saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim
                )
            }
        }

        /**
         * Sets whether this navigation action should launch as single-top (specifying that there
         * should only ever be one instance of this destination at the top of the back stack).
         */
        fun setSingleTop(singleTop: Boolean): Builder {
            this.singleTop = singleTop
            return this
        }

        /**
         * Sets whether this navigation action should restore any previously saved state.
         */
        fun setRestoreState(restoreState: Boolean): Builder {
            this.restoreState = restoreState
            return this
        }

        /**
         * Set the destination to pop up to before navigating. All destinations up to
         * (and including if [inclusive] is true) the [destinationId] will be popped off the back
         * stack when navigating to the new destination.
         *
         * @param saveState Whether the state of the destination(s) being popped should be saved.
         */
        fun popUpToId(
            destinationId: Int,
            inclusive: Boolean,
            saveState: Boolean = false,
        ): Builder {
            this.destinationId = destinationId
            // Clears any earlier route, so the most recent popUpTo call wins.
            this.route = null
            this.inclusive = inclusive
            this.saveState = saveState
            return this
        }

        /**
         * Set the destination to pop up to before navigating. All destinations up to
         * (and including if [inclusive] is true) the [route] will be popped off the back
         * stack when navigating to the new destination.
         *
         * @param inclusive whether the given [route] should be popped as well
         * @param saveState Whether the state of the destination(s) being popped should be saved.
         */
        fun popUpToRoute(route: String, inclusive: Boolean, saveState: Boolean): Builder {
            this.route = route
            // Resets the id, because build derives the id from the route instead.
            destinationId = -1
            this.inclusive = inclusive
            this.saveState = saveState
            return this
        }

        /**
         * Sets a custom navigation entry (or enter) animation resource.
         */
        fun setEnterAnim(enterAnim: Int): Builder {
            this.enterAnim = enterAnim
            return this
        }

        /**
         * Sets a custom navigation exit animation resource.
         */
        fun setExitAnim(exitAnim: Int): Builder {
            this.exitAnim = exitAnim
            return this
        }

        /**
         * Sets a custom navigation popped entry (or enter) animation resource.
         */
        fun setPopEnterAnim(popEnterAnim: Int): Builder {
            this.popEnterAnim = popEnterAnim
            return this
        }

        /**
         * Sets a custom navigation popped exit animation resource.
         */
        fun setPopExitAnim(popExitAnim: Int): Builder {
            this.popExitAnim = popExitAnim
            return this
        }
    }
}
