package app.di.games;

import com.ixtafen.games.GamesFragment;
import dagger.android.AndroidInjector;

/**
 * Injector for GamesFragment; its Builder is the factory type used to create it.
 */
public interface GamesFragmentComponent extends AndroidInjector<GamesFragment> {
    interface Builder extends AndroidInjector.Factory<GamesFragment> {
    }
}
