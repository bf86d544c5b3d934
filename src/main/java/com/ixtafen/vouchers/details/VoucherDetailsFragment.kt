/*
 * Shows one voucher's details. On attach it injects itself and builds a VoucherDetailsViewModel
 * seeded with the navigation argument id. The view model then calls back through
 * VoucherDetailsView to fill the images and to start the shared-element transition. The enter
 * transition is postponed in onViewCreated and resumes only when startAnimation is called.
 */
package com.ixtafen.vouchers.details

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.navArgs
import app.databinding.BR
import app.gifts.Layouts
import app.gifts.Screens
import app.gifts.loadImage
import app.injection.Injector
import app.menu.model.TrackingPage
import app.stores.databinding.StoreDetailBinding
import app.vouchers.details.VoucherDetailsFragmentArgs
import app.vouchers.details.VoucherDetailsViewModel
import com.ixtafen.core.arch.BaseFragment
import javax.inject.Inject
import javax.inject.Provider

class VoucherDetailsFragment : BaseFragment<VoucherDetailsViewModel, StoreDetailBinding>(), VoucherDetailsViewModel.VoucherDetailsView {
    val args: VoucherDetailsFragmentArgs by navArgs()

    @Inject
    lateinit var viewModelProvider: Provider<VoucherDetailsViewModel>

    override val hasSharedElementTransition = true

    override val trackingInfo: TrackingPage
        get() = Screens.voucherDetailsV2

    override fun showDetails(imageUrl: String, logoPlaceholder: Int) {
        // Without a given offset the bottom image starts one image height above its place
        val offset = if(args.bottomBackgroundTranslateY != 0f) args.bottomBackgroundTranslateY else -binding.logoImage.height.toFloat()
        binding.coverImage.translateY = offset
        binding.logoImage.loadImage(imageUrl, logoPlaceholder) {}
        binding.coverImage.loadImage(imageUrl, logoPlaceholder) {}
    }

    override fun startAnimation() {
        startPostponedEnterTransition()
    }

    override fun onAttach(context: Context) {
        // Injection must run first because the factory lambda reads viewModelProvider, which is
        // lateinit and throws if read before it is set.
        Injector.inject(this)
        createViewModel(Layouts.VOUCHER_DETAILS_SCREEN, BR.viewModel) {
            viewModelProvider.get().apply {
                voucherId = args.id
            }
        }
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        postponeEnterTransition()
    }
}
