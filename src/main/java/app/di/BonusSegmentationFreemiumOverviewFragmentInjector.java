package app.di;

import com.ixtafen.bonus.segmentation.freemium.BonusSegmentationFreemiumOverviewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects members into BonusSegmentationFreemiumOverviewFragment (its view model's provider); Builder is the factory
 * that creates this injector.
 */
@Subcomponent
public interface BonusSegmentationFreemiumOverviewFragmentInjector extends AndroidInjector<BonusSegmentationFreemiumOverviewFragment> {
    @Subcomponent.Factory
    public interface Builder extends AndroidInjector.Factory<BonusSegmentationFreemiumOverviewFragment> {
    }
}
