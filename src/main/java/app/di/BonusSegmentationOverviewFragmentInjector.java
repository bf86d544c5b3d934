package app.di;

import com.ixtafen.bonus.segmentation.member.BonusSegmentationOverviewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into BonusSegmentationOverviewFragment (its view model's provider); Builder is the factory
 * that creates this injector.
 */
@Subcomponent
public interface BonusSegmentationOverviewFragmentInjector extends AndroidInjector<BonusSegmentationOverviewFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<BonusSegmentationOverviewFragment> {
    }
}
