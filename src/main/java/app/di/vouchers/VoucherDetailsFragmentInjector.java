package app.di.vouchers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.ixtafen.vouchers.details.VoucherDetailsFragment;

/**
 * Injects members into VoucherDetailsFragment; Builder is the factory that creates this injector.
 */
@Subcomponent
public interface VoucherDetailsFragmentInjector extends AndroidInjector<VoucherDetailsFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<VoucherDetailsFragment> {
    }
}
