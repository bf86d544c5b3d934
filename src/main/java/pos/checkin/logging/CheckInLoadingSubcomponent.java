/*
 * Dagger subcomponent that injects a CheckInLoadingFragment. Its nested factory-annotated Builder
 * creates the injector for a given fragment instance.
 */
package pos.checkin.logging;

import com.ixtafen.dalnevio.states.loading.CheckInLoadingFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface CheckInLoadingSubcomponent extends AndroidInjector<CheckInLoadingFragment> {

    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<CheckInLoadingFragment> {}
}
