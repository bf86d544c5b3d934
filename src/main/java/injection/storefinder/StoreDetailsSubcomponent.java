package injection.storefinder;

import com.ixtafen.storefinder.details.StoreDetailsFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent through which dagger-android injects StoreDetailsFragment.
 */
public interface StoreDetailsSubcomponent extends AndroidInjector<StoreDetailsFragment> {

  interface Builder extends AndroidInjector.Factory<StoreDetailsFragment> { }
}
