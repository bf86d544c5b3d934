/*
 * Writes the given hs.a_2 value into a CheckInLoadingFragment's viewModelProvider field, replacing
 * any earlier value.
 */
package app.injection.checkin;

import com.ixtafen.dalnevio.states.loading.CheckInLoadingFragment;

public final class CheckInLoadingFragmentInjector implements rr.a_2<CheckInLoadingFragment> {

  public static void injectFactory(CheckInLoadingFragment instance, hs.a_2<DalneVioScreen> value) {
    instance.viewModelProvider = value;
  }
}
