/*
 * Base screen for coupon details. On attach it injects itself and creates its view model from the
 * subclass's buildViewModel, bound to the layout's viewModel variable. Once the view exists, it
 * inflates the subclass's coupon content and appends it inside the scroll view.
 */
package coupon.details

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.chain.ui.ChainDetailBinding
import app.databinding.BR
import app.coupon2.CouponDetailsHolder
import app.coupon2.CouponsLayoutIds
import app.menu.model.TrackingPage
import com.ixtafen.core.arch.BaseFragment
import app.injection.Injector

abstract class CouponDetailsFragment2<VM : BaseCouponDetailsViewModel> : BaseFragment<VM, ChainDetailBinding>() {

    protected abstract fun buildViewModel(): VM

    override fun onAttach(context: Context) {
        Injector.inject(this)
        // Injection runs first, so buildViewModel can use injected members when createViewModel
        // calls it.
        createViewModel(CouponsLayoutIds.couponDetails, BR.viewModel, ::buildViewModel)

        super.onAttach(context)
    }

    // Must inflate couponContent layout as an instance of ViewDataBinding
    protected abstract fun inflateCouponContent(parent: ViewGroup): ViewDataBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Implementations must not attach the returned root themselves, because the next line adds
        // it to the scroll view and a view can have only one parent.
        val couponContentBinding = inflateCouponContent(binding.scrollView)

        binding.scrollView.addView(couponContentBinding.root)
    }

    fun hasToolbar(): Boolean = true

    override val trackingInfo: TrackingPage = CouponDetailsHolder.trackingPage
}
