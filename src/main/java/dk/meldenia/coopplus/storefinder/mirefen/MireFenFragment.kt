/*
 * Presents a chain selection screen whose view model is set up entirely from navigation arguments.
 * On attach the fragment is injected, then a lambda builds the MireFenViewModel and copies the
 * title, description, chain ID sets and tracking data into it. Once the view exists, the recycler
 * view gets a chain adapter and a flexbox layout.
 */
package dk.meldenia.coopplus.storefinder.mirefen

import adapters.ChainAdapters
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import chainselection.MireFenFragmentArgs
import chainselection.MireFenViewModel
import com.google.android.flexbox.FlexboxLayoutManager
import databinding.FragmentMireFenBinding
import dk.meldenia.coopplus.core.arch.ArchFragment
import javax.inject.Inject
import navigation.Destination
import navigation.Navigation
import providers.ViewModelProvider
import supportinjection.Injector

class MireFenFragment : ArchFragment<MireFenViewModel, FragmentMireFenBinding>() {

  @Inject
  lateinit var viewModelProvider: ViewModelProvider<MireFenViewModel>

  override fun onAttach(context: Context) {
    Injector.inject(this)
    initViewModel(Destination.CHAIN_SELECTOR, Navigation.ROOT) {
      viewModelProvider.get().apply {
        val args: MireFenFragmentArgs by navArgs()
        title = args.title
        description = args.description
        // Converting to sets drops duplicate chain IDs. Only the filtered set is made mutable, so
        // the available and fixed IDs stay read-only in the view model.
        availableChainIds = args.availableChainIds.toSet()
        fixedChainIds = args.fixedChainIds.toSet()
        filteredChainIds = args.filteredChainIds.toMutableSet()
        trackingArgs = args.trackingArg
      }
    }
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    binding.chainsRecyclerView.adapter = ChainAdapters.FACTORY.create()
    // FlexboxLayoutManager wraps chain items across rows instead of laying them out as a single
    // list.
    binding.chainsRecyclerView.layoutManager = FlexboxLayoutManager(requireContext())
      .apply { d3(2) }
  }

  override fun showsToolbar(): Boolean = true
}
