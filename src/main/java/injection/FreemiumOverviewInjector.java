/*
 * Sets the fragment's viewModelProvider field to the given provider, from which the fragment can
 * obtain ToolbarBubbleViewModel instances.
 */
package injection;

import com.ixtafen.bonus.segmentation.freemium.BonusSegmentationFreemiumOverviewFragment;

import javax.inject.Provider;

public final class FreemiumOverviewInjector implements rr.Provider<BonusSegmentationFreemiumOverviewFragment> {
  public static void injectViewModelProvider(BonusSegmentationFreemiumOverviewFragment instance,
      Provider<ToolbarBubbleViewModel> viewModelProvider) {
    instance.viewModelProvider = viewModelProvider;
  }
}
