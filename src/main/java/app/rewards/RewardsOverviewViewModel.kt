package app.rewards

import app.offers.navigation.OffersNavigator
import core.mvvm.BaseViewModel

class RewardsOverviewViewModel(
    private val navigator: OffersNavigator,
) : BaseViewModel<Any>() {

    /**
     * Back is delegated to the navigator, which pops the back stack.
     */
    fun navigateBack() {
        navigator.isPoppingBackStack
    }
}
