package app.di.offers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.offers.overview.OffersOverviewFragment;

/**
 * Injects members into OffersOverviewFragment, the offers overview (its MainViewModel provider); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface OffersOverviewFragmentInjector extends AndroidInjector<OffersOverviewFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<OffersOverviewFragment> {
    }
}
