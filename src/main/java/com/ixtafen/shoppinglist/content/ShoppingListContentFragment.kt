/*
 * Displays a shopping list with a toolbar, a more-menu popup and snackbars. onAttach injects
 * dependencies and creates the view model, marking it active from the showCloseButton navigation
 * argument. onViewCreated wires the popup and the list, then handles the arguments it arrived
 * with. Later results come in through handleBundle, and both paths end in handleResult. View-model
 * property callbacks drive the popup, the join message and the empty-state padding. onDestroyView
 * dismisses what is still showing and drops the scroll listeners.
 */
package com.ixtafen.shoppinglist.content

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar
import com.ixtafen.core.arch.BaseFragment
import com.ixtafen.core.arch.BundleHandler
import com.ixtafen.core.ui.utils.resolveColor
import com.ixtafen.core.ui.utils.whenLaidOut
import app.databinding2.ShoppingListContentBinding
import app.store.contract.Injector
import app.extensions.resolveThemeAttribute
import shoppinglist.content.DragCallback
import shoppinglist.content.ShoppingListContentFragmentArgs
import shoppinglist.content.ShoppingListContentViewModel2
import shoppinglist.content.SwipeUndoCallback
import javax.inject.Inject
import javax.inject.Provider
import app.popup.PopupMenu
import res.Attributes
import app.databinding.BR
import app.binding.Colors
import res.Dimens
import res.ListStrings
import res.ResultStrings
import app.binding.ShoppingListConstants

class ShoppingListContentFragment : BaseFragment<ShoppingListContentViewModel2, ShoppingListContentBinding>(), BundleHandler {

    @Inject lateinit var viewModelProvider: Provider<ShoppingListContentViewModel2>

    private val hasToolbar = true
    /**
     * Kept so that a new popup or snackbar can replace the old one and onDestroyView can dismiss
     * whatever is still open.
     */
    private var popup: PopupMenu? = null
    private var snackbar: Snackbar? = null
    private val args: ShoppingListContentFragmentArgs by navArgs()

    override fun onAttach(context: Context) {
        Injector.inject(this, context)
        createViewModel(ShoppingListConstants.contentFragment, BR.viewModel) { viewModelProvider.get().apply {
            setActive(args.showCloseButton)
        }}
        super.onAttach(context)
    }

    override fun onDestroyView() {
        popup?.dismiss()
        popup = null
        snackbar?.dismiss()
        snackbar = null
        // clearOnScrollListeners removes every scroll listener, including the one added in
        // setupItemsList, so none of them reports scroll state to the view model after the view is
        // gone.
        binding.itemsList.clearOnScrollListeners()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPopup()
        setupItemsList()
        handleResult(args)
    }

    private fun setupItemsList() {
        binding.itemsList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // With -1, canScrollVertically asks whether the list can still scroll up. This is true
            // once it has moved away from its top, and false when it is back at the first row.
            private val direction = -1
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                viewModel.setScrolled(recyclerView.canScrollVertically(direction))
            }
        })
        binding.itemsList.addItemDecoration(DragCallback(requireContext()))
        ItemTouchHelper(SwipeUndoCallback(requireContext(), ShoppingListConstants.swipeLayout)).attachToRecyclerView(binding.itemsList)
        // The padding reads the laid-out positions of the add button and the toolbar, so it can
        // only be computed after layout.
        binding.itemsList.whenLaidOut {
            updateListPadding()
        }
        // Each showJoinMessage change replaces any current snackbar with one naming the list.
        viewModel.bindCallback(BR.showJoinMessage) {
            snackbar?.dismiss()
            snackbar = createSnackbar(
                    viewModel.stringResources.getString(ListStrings.listMessage, viewModel.shoppingListName),
                    Colors.listMessageIcon,
                    Attributes.snackbarBackground)
                    .apply { show() }
        }
    }

    private fun createSnackbar(text: String, textDrawable: Int, backgroundColor: Int) =
            Snackbar.make(binding.root, text, Snackbar.LENGTH_LONG)
                    .setAnchorView(binding.addFab)
                    .apply {
                        // The safe call skips the text styling if no snackbar_text view is found,
                        // but the background and minimum height below are still applied.
                        view.findViewById<TextView>(R.id.snackbar_text)?.apply {
                            compoundDrawablePadding = this@ShoppingListContentFragment.resources.getDimensionPixelOffset(Dimens.snackbarDrawablePadding)
                            gravity = Gravity.CENTER_VERTICAL
                            setTextAppearance(requireContext().resolveThemeAttribute(Attributes.snackbarTextAppearance))
                            setTextColor(requireContext().resolveColor(Attributes.snackbarTextColor))
                            setCompoundDrawablesWithIntrinsicBounds(textDrawable, 0, 0, 0)
                        }
                        view.setBackgroundColor(requireContext().resolveColor(backgroundColor))
                        view.minimumHeight = requireContext().resources.getDimensionPixelSize(Dimens.snackbarMinHeight)
                    }

    /**
     * A zero or negative added amount shows no snackbar but still dismisses the previous one. A
     * null joinUrl skips the join.
     */
    private fun handleResult(args: ShoppingListContentFragmentArgs) {
        snackbar?.dismiss()
        val addedAmount = args.addedItemsAmount
        if (addedAmount > 0) {
            // The amount is passed twice: first to pick the plural form, then as the format
            // argument. For example, 3 picks the plural form and prints 3.
            snackbar = createSnackbar(viewModel.stringResources.getQuantityString(ResultStrings.itemsAdded,
                    addedAmount, addedAmount),
                    Colors.itemsAddedIcon,
                    Attributes.snackbarBackground).apply { show() }
        }
        args.joinUrl?.let {
            viewModel.joinSharedList(it)
        }
    }

    private fun setupPopup() {
        // When showMoreMenu is true, a new popup is built and shown under the toolbar. Otherwise
        // the current popup is dismissed, but its reference is kept.
        viewModel.bindCallback(BR.showMoreMenu) {
            if (viewModel.showMoreMenu) {
                popup = PopupMenu(binding.emptyContainer, viewModel, viewModel.settings)
                popup?.show(binding.toolbarView)
            } else {
                popup?.dismiss()
            }
        }
    }

    fun hasOwnToolbar(): Boolean = hasToolbar

    override fun handleBundle(arguments: Bundle) {
        handleResult(ShoppingListContentFragmentArgs.fromBundle(arguments))
    }

    // in the empty state the list is pushed down by a quarter of the space between toolbar and add button
    private fun updateListPadding() {
        // If the add button's top is 1600 px and the toolbar's bottom is 200 px, the empty state
        // gets a top padding of (1600 - 200) * 0.25 = 350 px. A non-empty list gets 0. Left, right
        // and bottom padding stay as they were.
        viewModel.bindCallback(BR.emptyState) {
            binding.itemsList.setPadding(binding.itemsList.paddingLeft,
                    ((binding.addFab.top - binding.toolbarView.bottom) * if (viewModel.emptyState) 0.25 else 0.0).toInt(),
                    binding.itemsList.paddingRight,
                    binding.itemsList.paddingBottom)
        }
    }

}
