/*
 * Declares the subcomponent that injects a StoreDetailsFragment, with a nested factory that takes
 * the fragment and returns that subcomponent.
 */
package injection.storefinder;

import com.ixtafen.storefinder.details.StoreDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StoreDetailsSubcomponent extends AndroidInjector<StoreDetailsFragment> {

  @Subcomponent.Factory

  interface Builder extends AndroidInjector.Factory<StoreDetailsFragment> { }
}
