package app.di.offers;

import app.rewards.RewardsOverviewFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into RewardsOverviewFragment, the rewards overview of the offers graph (the offers
 * navigator its view model closes the screen with); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface RewardsOverviewFragmentInjector extends AndroidInjector<RewardsOverviewFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<RewardsOverviewFragment> {
    }
}
