package app.jalsaria;

import com.ixtafen.tallerio.overview.TallerioOverviewFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a TallerioOverviewFragment.
 */
public interface TallerioOverviewSubcomponent extends AndroidInjector<TallerioOverviewFragment> {
  interface Factory extends AndroidInjector.Factory<TallerioOverviewFragment> {}
}
