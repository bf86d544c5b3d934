/*
 * Shows one receipt's details in a toolbar-wrapped web view. onAttach injects the fragment and
 * registers a factory that configures the view model from navigation arguments; onViewCreated then
 * sets up the web view.
 */
package com.ixtafen.receipts.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding4.ToolbarWrapperBinding
import javax.inject.Inject
import javax.inject.Provider
import androidx.navigation.NavArgsLazy
import dagger.android.support.AndroidSupportInjection
import receipt.ReceiptDimensionValues
import app.receipt.navigation.ReceiptLayoutIds
import app.receipt.navigation.ReceiptScreenDefinitions
import injection.receipts.ReceiptDetailsArgs
import injection.receipts.ReceiptDetailsViewModel
import app.menu.model.TrackingPage
import app.web.BaseWebFragment

class ReceiptDetailsFragment :
  BaseWebFragment<ReceiptDetailsViewModel, ToolbarWrapperBinding>() {

  @Inject
  lateinit var viewModelProvider: Provider<ReceiptDetailsViewModel>

  val isFlagEnabled: Boolean = true

  override val trackingInfo: TrackingPage = ReceiptScreenDefinitions.receiptDetailsScreen

  override fun onAttach(context: Context) {
    // Injection precedes the factory so viewModelProvider is set before it is used.
    AndroidSupportInjection.inject(this)
    // Delegated lazily, so arguments are parsed only when the factory reads args, and missing
    // arguments throw then.
    val args: ReceiptDetailsArgs by NavArgsLazy(ReceiptDetailsArgs::class) {
      arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }
    createViewModel(
      ReceiptLayoutIds.layoutPrimary,
      ReceiptDimensionValues.detailsDimen
    ) {
      // Each created view model gets the receipt id and start-for-result value before it is
      // returned.
      viewModelProvider.get().apply {
        receiptId = args.receiptId
        setStartForResult(args.startForResult)
      }
    }
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val appWebView = binding.toolbarCard.webView
    setupWebView(appWebView)
  }
}
