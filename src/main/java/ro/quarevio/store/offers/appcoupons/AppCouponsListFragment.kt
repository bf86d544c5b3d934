/*
 * Fragment that lists coupons in a RecyclerView and answers image requests from its
 * CouponsViewModel through an image loader supplied from outside. The view model comes from an
 * injected provider. Injection must therefore happen before createViewModel is called, or the
 * lateinit access throws.
 */
package ro.quarevio.store.offers.appcoupons

import android.os.Bundle
import android.view.View
import base.ViewModelFragment
import bindings.AppCouponsListBinding
import couponimages.ImageLoader
import couponlist.CouponAdapterType
import couponlist.CouponsViewModel
import coupons.Coupon
import di.ViewModelProvider
import io.reactivex.Completable
import items.Item
import ro.quarevio.store.R
import javax.inject.Inject

class AppCouponsListFragment : ViewModelFragment<CouponsViewModel>(),
                               CouponsViewModel.Listener {
    @Inject
    internal lateinit var viewModelProvider: ViewModelProvider<CouponsViewModel>
    private var imageLoader: ImageLoader? = null

    override fun createViewModel() =
            viewModelProvider.get()


    fun setImageLoader(imageLoader: ImageLoader?) {
        this.imageLoader = imageLoader
    }

    /**
     * When no loader has been set, returns an already completed Completable, so callers finish at
     * once instead of waiting.
     */
    override fun loadImage(coupon: Item<Coupon>, imageBounds: IntArray): Completable =
            imageLoader?.load(coupon, imageBounds) ?: Completable.complete()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding() as AppCouponsListBinding).run {
            val recyclerView = couponList

            // Allow items to draw outside the recycler view
            recyclerView.clipChildren = false

            recyclerView.adapter = CouponAdapterType.COUPON.createAdapter()

            // Bottom content padding that the items can also be drawn into,
            // since clipToPadding is set to false
            val contentPaddingBottom = recyclerView.resources.getDimensionPixelOffset(
                    R.dimen.keyline_48)

            // Keeps the existing left, top and right padding and replaces only the bottom one with
            // the keyline_48 dimension.
            recyclerView.setPadding(recyclerView.paddingLeft,
                                    recyclerView.paddingTop,
                                    recyclerView.paddingRight,
                                    contentPaddingBottom)
            recyclerView.clipToPadding = false
        }
    }
}
