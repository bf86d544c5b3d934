/*
 * Subcomponent for injecting StoreFinderMapFragment; its nested Builder factory is handed the
 * fragment and creates the matching injector.
 */
package injection.storefinder;

import com.ixtafen.storefinder.map.StoreFinderMapFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public interface StoreFinderMapSubcomponent extends AndroidInjector<StoreFinderMapFragment> {

  @Subcomponent.Factory

  interface Builder extends AndroidInjector.Factory<StoreFinderMapFragment> { }
}
