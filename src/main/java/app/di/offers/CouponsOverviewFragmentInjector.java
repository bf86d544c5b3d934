package app.di.offers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import coupons.overview.CouponsOverviewFragment;

/**
 * Injects members into CouponsOverviewFragment, the member offers page of the offers overview (its CouponsOverviewViewModel provider); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface CouponsOverviewFragmentInjector extends AndroidInjector<CouponsOverviewFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<CouponsOverviewFragment> {
    }
}
