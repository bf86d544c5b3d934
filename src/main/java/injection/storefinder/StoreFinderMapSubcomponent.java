package injection.storefinder;

import com.ixtafen.storefinder.map.StoreFinderMapFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent through which dagger-android injects StoreFinderMapFragment.
 */
public interface StoreFinderMapSubcomponent extends AndroidInjector<StoreFinderMapFragment> {

  interface Builder extends AndroidInjector.Factory<StoreFinderMapFragment> { }
}
