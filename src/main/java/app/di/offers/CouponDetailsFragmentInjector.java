package app.di.offers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import ro.quarevio.store.offers.details.CouponDetailsFragment;

/**
 * Injects members into CouponDetailsFragment, the coupon details screen that the offers navigator opens
 * (its CouponDetailsViewModel provider); Builder is the factory that creates this injector.
 */
@Subcomponent
public interface CouponDetailsFragmentInjector extends AndroidInjector<CouponDetailsFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<CouponDetailsFragment> {
    }
}
