package app.jalsaria;

import com.ixtafen.tallerio.details.LeafletDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a LeafletDetailsFragment.
 */
public interface LeafletDetailsSubcomponent extends AndroidInjector<LeafletDetailsFragment> {
  interface Factory extends AndroidInjector.Factory<LeafletDetailsFragment> {}
}
