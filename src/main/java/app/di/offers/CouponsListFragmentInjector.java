package app.di.offers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.offers.coupons.CouponsListFragment;

/**
 * Injects members into CouponsListFragment, the app coupons page of the offers overview (its CouponsPresenter provider); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface CouponsListFragmentInjector extends AndroidInjector<CouponsListFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<CouponsListFragment> {
    }
}
