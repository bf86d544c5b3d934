package app.di.offers;

import app.rewards.RewardsListFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into RewardsListFragment, the rewards overview's list page (the provider of its
 * view model); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface RewardsListFragmentInjector extends AndroidInjector<RewardsListFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<RewardsListFragment> {
    }
}
