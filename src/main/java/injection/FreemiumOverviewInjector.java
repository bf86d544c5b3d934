package injection;

import com.ixtafen.bonus.segmentation.freemium.BonusSegmentationFreemiumOverviewFragment;

import hs.a_2;

/**
 * Assigns the fragment's view-model provider; it only sets the field and creates no view model
 * itself.
 */
public final class FreemiumOverviewInjector implements rr.a_2<BonusSegmentationFreemiumOverviewFragment> {
  public static void injectViewModelProvider(BonusSegmentationFreemiumOverviewFragment instance,
      a_2<ToolbarBubbleViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
