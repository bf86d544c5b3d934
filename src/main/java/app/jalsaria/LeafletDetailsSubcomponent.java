/*
 * Dagger subcomponent whose Factory creates the injector that fills the injected members of a
 * LeafletDetailsFragment.
 */
package app.jalsaria;

import com.ixtafen.tallerio.details.LeafletDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface LeafletDetailsSubcomponent extends AndroidInjector<LeafletDetailsFragment> {
  @Subcomponent.Factory
  interface Factory extends AndroidInjector.Factory<LeafletDetailsFragment> {}
}
