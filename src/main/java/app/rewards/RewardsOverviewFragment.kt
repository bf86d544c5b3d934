package app.rewards

import android.content.Context
import app.databinding.BR
import app.injection.Injector
import app.offers.navigation.OffersNavigator
import app.ui.binding2.FragmentToolbarBinding
import com.ixtafen.core.arch.BaseFragment
import javax.inject.Inject
import ro.quarevio.store.R

/**
 * The rewards overview of the offers graph (destination rewardsOverviewScreen, arguments
 * RewardsOverviewFragmentArgs): its layout, rewards_overview_screen, bound by FragmentToolbarBinding,
 * is a toolbar whose close action is the view model's navigateBack over the container of the rewards list.
 */
class RewardsOverviewFragment : BaseFragment<RewardsOverviewViewModel, FragmentToolbarBinding>() {

    @Inject
    lateinit var navigator: OffersNavigator

    override fun onAttach(context: Context) {
        // Injection and view model creation come before super.onAttach, like the other offers screens.
        Injector.inject(this)
        createViewModel(R.layout.rewards_overview_screen, BR.viewModel) { RewardsOverviewViewModel(navigator) }
        super.onAttach(context)
    }
}
