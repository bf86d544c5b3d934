/*
 * Its nested Factory takes the fragment instance and returns the AndroidInjector that fills that
 * fragment's injected members.
 */
package app.jalsaria;

import com.ixtafen.tallerio.overview.TallerioOverviewFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a TallerioOverviewFragment.
 */
@Subcomponent
public interface TallerioOverviewSubcomponent extends AndroidInjector<TallerioOverviewFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<TallerioOverviewFragment> {}
}
