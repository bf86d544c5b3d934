/*
 * Shows one store's details in a fragment with a toolbar. On attach it injects the provider, then
 * registers a lambda that builds the StoreDetailsViewModel and fills in its storeId from the
 * navigation arguments.
 */
package dk.meldenia.coopplus.storefinder.detail

import android.content.Context
import androidx.navigation.fragment.navArgs
import databinding.FragmentStoreDetailsBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import javax.inject.Inject
import navigation.Destination
import navigation.Navigation
import providers.ViewModelProvider
import storedetails.StoreDetailsFragmentArgs
import storedetails.StoreDetailsViewModel
import supportinjection.Injector

class StoreDetailsFragment : ArchFragment<StoreDetailsViewModel, FragmentStoreDetailsBinding>() {

  @Inject
  lateinit var viewModelProvider: ViewModelProvider<StoreDetailsViewModel>

  override fun onAttach(context: Context) {
    // This must come before initViewModel, because the lambda reads viewModelProvider, a lateinit
    // field that throws until it is injected.
    Injector.inject(this)
    initViewModel(Destination.STORE_DETAIL, Navigation.ROOT) {
      viewModelProvider.get().apply {
        storeId = navArgs<StoreDetailsFragmentArgs>().value.storeId
      }
    }
    super.onAttach(context)
  }

  override fun showsToolbar(): Boolean {
    return true
  }
}
