package pos.checkin.logging;

import com.ixtafen.dalnevio.states.loading.CheckInLoadingFragment;

import dagger.android.AndroidInjector;

/**
 * Injects dependencies into a CheckInLoadingFragment.
 */
public interface CheckInLoadingSubcomponent extends AndroidInjector<CheckInLoadingFragment> {

    interface Builder extends AndroidInjector.Factory<CheckInLoadingFragment> {}
}
