package pos.checkin.logging;

import com.ixtafen.dalnevio.states.checkedin.CheckedInFragment;

import dagger.android.AndroidInjector;

/**
 * Injects dependencies into a CheckedInFragment.
 */
public interface CheckedInSubcomponent extends AndroidInjector<CheckedInFragment> {

    interface Builder extends AndroidInjector.Factory<CheckedInFragment> {}
}
