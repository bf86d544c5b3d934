package app.rewards

import app.offers.navigation.OffersNavigator
import core.mvvm.BaseViewModel

class RewardsOverviewViewModel(
    private val navigator: OffersNavigator,
) : BaseViewModel() {

    /**
     * Back is delegated to the navigator's up action.
     */
    fun navigateBack() {
        navigator.navigateUp()
    }
}
