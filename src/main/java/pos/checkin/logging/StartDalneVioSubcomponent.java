package pos.checkin.logging;

import com.ixtafen.dalnevio.states.start.StartDalneVioFragment;

import dagger.android.AndroidInjector;

/**
 * Injects dependencies into a StartDalneVioFragment.
 */
public interface StartDalneVioSubcomponent extends AndroidInjector<StartDalneVioFragment> {

    interface Builder extends AndroidInjector.Factory<StartDalneVioFragment> {}
}
