/*
 * Dagger subcomponent that injects a CheckedInFragment. Its nested factory-annotated Builder
 * creates the injector for a given fragment instance.
 */
package pos.checkin.logging;

import com.ixtafen.dalnevio.states.checkedin.CheckedInFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CheckedInSubcomponent extends AndroidInjector<CheckedInFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<CheckedInFragment> {}
}
