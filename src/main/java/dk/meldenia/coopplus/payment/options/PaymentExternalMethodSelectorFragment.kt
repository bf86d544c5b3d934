/*
 * Shows a list of external payment methods passed in through navigation arguments, and slides that
 * list up into view when the screen is created. onAttach injects dependencies, then registers a
 * factory that builds the ExternalMethodSelectorViewModel and copies the argument array into its
 * availableMethods. onViewCreated connects a RecyclerView to MethodAdapter, a bound list adapter
 * that replaces its whole item list on each submit.
 */
package dk.meldenia.coopplus.payment.options

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import databinding.ExternalMethodBinding
import databinding.ExternalMethodSelectorBinding
import dk.meldenia.coopplus.core.arch.ArchBindingFragment
import injection.Injector
import javax.inject.Inject
import listadapter.ListAdapterBase
import paymentfeature.BR
import paymentfeature.R
import paymentoptions.ExternalMethodSelectorViewModel
import paymentoptions.PaymentExternalMethodSelectorFragmentArgs
import provider.ViewModelProvider

class PaymentExternalMethodSelectorFragment :
    ArchBindingFragment<ExternalMethodSelectorViewModel, ExternalMethodSelectorBinding>() {

    @Inject
    lateinit var viewModelProvider: ViewModelProvider<ExternalMethodSelectorViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this)

        // navArgs is a lazy delegate, so the fragment arguments are read only when
        // availableMethods is assigned inside this factory.
        bindViewModel(R.layout.external_method_selector, BR.viewModel) {
            viewModelProvider.get().apply {
                val args: PaymentExternalMethodSelectorFragmentArgs by navArgs()
                availableMethods = args.availableMethods.toList()
            }
        }

        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.recyclerView) {
            adapter = MethodAdapter()
            layoutManager = LinearLayoutManager(requireActivity())
            // Item animations are off, which fits submit's full notifyDataSetChanged refresh.
            itemAnimator = null
            setHasFixedSize(true)
        }
        binding.methodsLayout.apply {
            // The methods panel starts 150dp below its place, converted to pixels for the screen
            // density (for example 450px at density 3.0), then animates back to an offset of 0.
            translationY = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 150.0.toFloat(), resources.displayMetrics
            )
            animate().translationY(0.0.toFloat()).start()
        }
    }

    private class MethodAdapter :
        ListAdapterBase<ExternalMethodSelectorViewModel.Item, ExternalMethodBinding>() {

        private var items = emptyList<ExternalMethodSelectorViewModel.Item>()

        override fun viewType(): Int = BR.item

        override fun getItem(position: Int) = items[position]

        /**
         * A null list empties the adapter; each submit swaps the whole list and redraws every row
         * rather than diffing.
         */
        override fun submit(list: List<ExternalMethodSelectorViewModel.Item>?) {
            items = list ?: emptyList()
            notifyDataSetChanged()
        }

        /**
         * Passes attachToParent false because the RecyclerView attaches each row itself.
         */
        override fun onCreateViewHolder(
            inflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ) = ExternalMethodBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override fun itemCount() = items.size
    }
}
