/*
 * Dagger Android subcomponent that injects a GamesFragment; its nested Builder is the factory
 * Dagger uses to create that injector for a given fragment.
 */
package app.di.games;

import com.ixtafen.games.GamesFragment;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface GamesFragmentComponent extends AndroidInjector<GamesFragment> {
    @Subcomponent.Factory
    interface Builder extends AndroidInjector.Factory<GamesFragment> {
    }
}
