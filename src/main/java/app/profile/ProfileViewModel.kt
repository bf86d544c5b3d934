package app.profile

import app.di.AppScope
import app.navigation3.BackStackResultHost
import app.storefinder2.storeIdFromBundle
import factory.AppNavigation
import javax.inject.Inject

/**
 * The profile graph's navigator, one for the app so the profile page's presenter and the graph host
 * share it. As the page's [ProfileSection] it opens the store finder on the chains it is given and
 * reads back the store that the store finder returned (its store result).
 */
@AppScope
class ProfileViewModel @Inject constructor(
    private val appNavigation: AppNavigation
) : BackStackResultHost(), ProfileSection {

    override val title: String?
        get() = getPreviousResult(SELECTED_STORE_KEY)?.let(::storeIdFromBundle)

    override fun setTags(tags: List<String>) = navigate(appNavigation.openStoreFinderByChainIds(tags))

    companion object {
        /** The key under which the store finder's selection (StoreSelectionViewModel) returns a store. */
        private const val SELECTED_STORE_KEY = "selected_store_result"
    }
}
