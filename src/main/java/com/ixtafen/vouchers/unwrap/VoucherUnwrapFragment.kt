/*
 * Builds the gift-unwrap screen for a voucher. On attach it injects itself, then creates a
 * VoucherUnwrapViewModel from the injected provider. Before returning the view model, it copies
 * the navigation arguments' id and skipWiggleAnimation flag onto it. Injection must come first
 * because the factory lambda reads the lateinit provider.
 */
package com.ixtafen.vouchers.unwrap

import android.content.Context
import androidx.navigation.fragment.navArgs
import app.databinding.BR
import app.gifts.Layouts
import app.gifts.Screens
import app.injection.Injector
import app.menu.model.TrackingPage
import app.voucher.unwrap.VoucherUnwrapFragmentArgs
import app.voucher.unwrap.VoucherUnwrapViewModel
import gift.BaseGiftFragment
import javax.inject.Inject
import javax.inject.Provider

class VoucherUnwrapFragment : BaseGiftFragment<VoucherUnwrapViewModel>() {
    @Inject
    internal lateinit var viewModelProvider: Provider<VoucherUnwrapViewModel>

    override fun onAttach(context: Context) {
        Injector.inject(this)
        createViewModel(Layouts.voucherUnwrap, BR.viewModel) {
            val args: VoucherUnwrapFragmentArgs by navArgs()
            viewModelProvider.get().apply {
                voucherId = args.id
                skipWiggleAnimation = args.skipWiggleAnimation
            }
        }
        super.onAttach(context)
    }

    override val trackingInfo: TrackingPage
        get() = Screens.giftUnwrapping
}
