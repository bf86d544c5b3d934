package app.di;

import com.ixtafen.bonus.history.partner.PartnerBonusHistoryFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into PartnerBonusHistoryFragment (its list view model's provider); Builder is the factory
 * that creates this injector.
 */
@Subcomponent
public interface PartnerBonusHistoryFragmentInjector extends AndroidInjector<PartnerBonusHistoryFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<PartnerBonusHistoryFragment> {
    }
}
