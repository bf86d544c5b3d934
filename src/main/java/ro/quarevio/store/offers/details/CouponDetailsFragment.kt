/*
 * Shows a coupon's details by inflating a content binding tied to the view model, which is built
 * from an injected provider and given the coupon id from the navigation arguments.
 */
package ro.quarevio.store.offers.details

import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.coupon.CouponDetailsFragmentArgs
import app.coupon.CouponDetailsViewModel
import app.extensions.layoutInflater
import app.ui.binding2.CouponDetailsContentBinding
import coupon.details.CouponDetailsFragment2
import androidx.navigation.NavArgsLazy
import javax.inject.Inject
import javax.inject.Provider

internal class CouponDetailsFragment : CouponDetailsFragment2<CouponDetailsViewModel>() {

    @Inject
    lateinit var viewModelProvider: Provider<CouponDetailsViewModel>

    override fun inflateCouponContent(parent: ViewGroup): ViewDataBinding {
        return CouponDetailsContentBinding.inflate(parent.context.layoutInflater, parent, false).also { detailsBinding ->
            detailsBinding.setDetails(viewModel)
        }
    }

    override fun buildViewModel(): CouponDetailsViewModel {
        return viewModelProvider.get().apply {
            // The delegate is lazy, but args is read on the next line, so arguments must already
            // be set whenever buildViewModel runs or IllegalStateException is thrown.
            val args: CouponDetailsFragmentArgs by NavArgsLazy(CouponDetailsFragmentArgs::class) {
                arguments ?: throw IllegalStateException("Fragment ${this@CouponDetailsFragment} has null arguments")
            }
            couponId = args.couponId
        }
    }

}
