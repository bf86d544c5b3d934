package app.di.vouchers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.ixtafen.vouchers.overview.VouchersListFragment;

/**
 * Injects members into VouchersListFragment; Builder is the factory that creates this injector.
 */
@Subcomponent
public interface VouchersListFragmentInjector extends AndroidInjector<VouchersListFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<VouchersListFragment> {
    }
}
