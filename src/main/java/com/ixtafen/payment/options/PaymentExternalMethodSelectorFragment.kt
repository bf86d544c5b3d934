/*
 * Presents a dialog that lists external payment methods and slides up from below. On attach the
 * fragment is injected and hands its base class a factory that takes a view model from the
 * provider and fills availableMethods from the navigation arguments. Once the view exists, the
 * list is shown in a RecyclerView through PaymentMethodAdapter, which keeps its own list of the
 * rows passed to submitList.
 */
package com.ixtafen.payment.options

import app.menu2.BindingAdapter
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixtafen.core.arch.BaseDialogFragment
import app.store.contract.Injector
import app.ui.binding.ListBinding
import app.ui.binding.ListItemBinding
import app.extensions.dpToPx
import javax.inject.Inject
import javax.inject.Provider
import app.databinding.BR
import payment.R
import payment.externalselector.ExternalMethodSelectorArgs
import payment.externalselector.ExternalMethodSelectorFragment as ExternalMethodSelectorViewModel

internal class PaymentExternalMethodSelectorFragment : BaseDialogFragment<ExternalMethodSelectorViewModel, ListBinding>() {

    @Inject
    lateinit var viewModelProvider: Provider<ExternalMethodSelectorViewModel>

    override fun onAttach(context: Context) {
        // Injection comes first because the factory below reads the lateinit provider, which
        // throws if it is read before being set.
        Injector.inject(this, context)

        initViewModel2(R.layout.fragment_payment_external_method_selector, BR.viewModel) {
            viewModelProvider.get().apply {
                // The navArgs delegate reads the fragment's arguments only when args is first
                // used, and toList turns the argument array into a List.
                val args: ExternalMethodSelectorArgs by navArgs()
                availableMethods = args.availableMethods.toList()
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val recyclerView = binding.recyclerView

        recyclerView.adapter = PaymentMethodAdapter()
        recyclerView.layoutManager = LinearLayoutManager(requireActivity())
        // Item animations are off; the adapter redraws every row with notifyDataSetChanged, so
        // there are no per-item changes to animate.
        recyclerView.itemAnimator = null
        // Declares that the RecyclerView's own size does not depend on its contents, so changes to
        // the items do not resize the list.
        recyclerView.setHasFixedSize(true)

        val container = binding.container
        // The container starts 150 dp lower, converted to pixels for the screen density, and then
        // animates up to its laid-out position.
        container.translationY = container.dpToPx(150.0f)
        container.animate()
            .translationY(0f)
            .start()
    }

    /**
     * Holds the rows in a plain list that each submitList replaces whole.
     */
    private class PaymentMethodAdapter : BindingAdapter<ExternalMethodSelectorViewModel.MethodItem, ListItemBinding>() {

        private var items: List<ExternalMethodSelectorViewModel.MethodItem> = emptyList()

        override fun submitList(data: List<ExternalMethodSelectorViewModel.MethodItem>?) {
            // A null list clears the rows instead of failing.
            items = data ?: emptyList()
            notifyDataSetChanged()
        }

        override fun createBinding(inflater: LayoutInflater, parent: ViewGroup, viewType: Int): ListItemBinding =
            ListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        override val bindingVariableId = BR.item
        override fun getItemCount() = items.size
        override fun getItem(position: Int) = items[position]
    }
}
