/*
 * Gives a BonusSegmentationOverviewFragment a provider of its view model instead of a view model
 * instance. injectMembers passes the provider stored at construction to the static
 * injectPresenter, which assigns it to the fragment's viewModelProvider field. The fragment then
 * decides when to call get, so how many view models it receives depends on that provider.
 */
package bonus4;

import com.ixtafen.bonus.segmentation.member.BonusSegmentationOverviewFragment;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BonusSegmentationMembersInjector implements MembersInjector<BonusSegmentationOverviewFragment> {
    @Override
    public void injectMembers(BonusSegmentationOverviewFragment instance) {
        injectPresenter(instance, viewModelProvider);
    }

    //region vars
    private final Provider<BonusSegmentationOverviewViewModel> viewModelProvider;
    //endregion

    //region constructor
    public BonusSegmentationMembersInjector(Provider<BonusSegmentationOverviewViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }
    //endregion

    //region statics
    public static void injectPresenter(BonusSegmentationOverviewFragment instance, Provider<BonusSegmentationOverviewViewModel> viewModelProvider) {
        instance.viewModelProvider = viewModelProvider;
    }
    //endregion
}
