package app.di.factories;

import com.ixtafen.bonus.history.partner.PartnerBonusHistoryFragment;

import javax.inject.Provider;
import dagger.MembersInjector;

/**
 * Members injector for PartnerBonusHistoryFragment; it stores a provider so the fragment can
 * create view models on demand.
 */
public final class PartnerBonusHistoryInjector implements MembersInjector<PartnerBonusHistoryFragment> {
    public static void injectViewModelProvider(PartnerBonusHistoryFragment partnerBonusHistoryFragment, Provider<BonusListViewModel> provider) {
        partnerBonusHistoryFragment.viewModelProvider = provider;
    }
}
