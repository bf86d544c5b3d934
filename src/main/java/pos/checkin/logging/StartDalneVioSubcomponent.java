/*
 * Marked as a Dagger subcomponent. Its nested Builder, annotated as the subcomponent factory, is
 * the AndroidInjector.Factory that creates an injector for each fragment instance.
 */
package pos.checkin.logging;

import com.ixtafen.dalnevio.states.start.StartDalneVioFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Injects dependencies into a StartDalneVioFragment.
 */
@Subcomponent
public interface StartDalneVioSubcomponent extends AndroidInjector<StartDalneVioFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<StartDalneVioFragment> {}
}
