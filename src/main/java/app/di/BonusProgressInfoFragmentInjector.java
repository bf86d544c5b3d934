package app.di;

import com.ixtafen.bonus.help.BonusProgressInfoFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into BonusProgressInfoFragment; Builder is the factory that creates this injector.
 */
@Subcomponent
public interface BonusProgressInfoFragmentInjector extends AndroidInjector<BonusProgressInfoFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<BonusProgressInfoFragment> {
    }
}
