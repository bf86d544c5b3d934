package app.di.vouchers;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import com.ixtafen.vouchers.unwrap.VoucherUnwrapFragment;

/**
 * Injects members into VoucherUnwrapFragment; Builder is the factory that creates this injector.
 */
@Subcomponent
public interface VoucherUnwrapFragmentInjector extends AndroidInjector<VoucherUnwrapFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<VoucherUnwrapFragment> {
    }
}
