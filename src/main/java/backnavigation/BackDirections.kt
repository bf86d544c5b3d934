package backnavigation

import android.os.Bundle
import androidx.navigation.NavDirections
import ro.quarevio.store.R

/**
 * A back press as directions: NavHostNavigator queues it while paused and, once resumed, handles it
 * as onBackPressed instead of navigating.
 */
object BackDirections : NavDirections {
    override fun getActionId(): Int = R.id.navigateBack

    override fun getArguments(): Bundle = Bundle()

    override fun toString(): String = "BackDirections"
}
