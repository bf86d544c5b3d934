/*
 * Loads coupons of the campaign types enabled by feature access and publishes the activated
 * preferred-store and app coupons as titled grid sections for data binding. activate starts a
 * subscription whose results arrive on the main thread and go to buildSections. buildSections
 * splits coupons by campaign type, decides which sections to show, and sets the count and section
 * list. buildSection pads each grid with placeholders, and tapping a coupon navigates to it by id.
 */
package app.coupons.activated

import androidx.annotation.StringRes
import app.coupons.Coupon
import app.coupons.isActivated
import app.money.getCouponCampaignTypes
import javax.inject.Inject
import app.menu2.DiffItem
import app.offers.navigation.OffersNavigator
import ro.quarevio.store.R
import app.ui.text.Strings
import com.ixtafen.coupons.domain.CampaignType
import coupon.GetCouponsUseCase
import core.mvvm.BaseViewModel
import core.mvvm.bindField
import core.mvvm.bindFields
import feature.access.FeatureAccess
import io.reactivex.android.schedulers.AndroidSchedulers
import logging.AppLogger
import campaign.CampaignContent
import campaign.CampaignContentParser
import kotlin.math.ceil

class ActivatedCouponsPresenter @Inject constructor(
    private val campaignContentParser: CampaignContentParser,
    private val featureManager: FeatureAccess,
    private val navigator: OffersNavigator,
    private val observeCouponsUseCase: GetCouponsUseCase,
    private val stringRes: Strings
) : BaseViewModel<Unit>() {

    // The numbers are the data binding ids notified on change
    var activatedOffers by bindField<List<DiffItem>>(listOf(), 3)
        private set
    var activatedOffersCount by bindFields(0, 4, 185)
        private set

    override fun activate() {
        super.activate()
        // Subscribes when the presenter is activated; disposeOnInactive ends the subscription when
        // it is deactivated.
        subscribeToCoupons()
    }

    /**
     * Load errors are only logged, so the bound fields keep their previous values.
     */
    private fun subscribeToCoupons() =
        observeCouponsUseCase
            .getCoupons(
                parser = campaignContentParser,
                types = getCouponCampaignTypes(featureManager),
                isForced = false
            )
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { buildSections(it) },
                { AppLogger.error(it, "Error while loading activated coupons") }
            )
            .disposeOnInactive()
    
    private fun buildSections(couponsData: List<Coupon<CampaignContent>>) {
        val preferredStoreOffers = couponsData.filter { coupon ->
            coupon.campaignType == CampaignType.PREFERRED_STORE
        }
        val appOffers = couponsData.filter { coupon ->
            coupon.campaignType == CampaignType.APP_COUPON
        }
        // A section is hidden only when its own list is empty and the other type's is not. With no
        // coupons of either type, both sections are shown, each holding only placeholders.
        val hasPreferredStoreOffers =
            !(preferredStoreOffers.isEmpty() && !appOffers.isEmpty())
        val hasAppOffers = !(appOffers.isEmpty() && !preferredStoreOffers.isEmpty())
        // Sections are decided on all coupons of a type but filled only with activated ones, so a
        // visible section can be all placeholders.
        val activatedPreferredStoreOffers = preferredStoreOffers.filter(Coupon<CampaignContent>::isActivated)
        val activatedAppOffers = appOffers.filter(Coupon<CampaignContent>::isActivated)
        // The app section uses the "other app offers" title whenever the preferred-store section
        // is also shown.
        val sections = listOfNotNull(
            if (hasPreferredStoreOffers) buildSection(
                R.string.activated_coupons_drawer_preferred_store_offers_title,
                activatedPreferredStoreOffers
            ) else null,
            if (hasAppOffers) buildSection(
                if (hasPreferredStoreOffers) R.string.activated_coupons_drawer_other_app_offers_title else R.string.activated_coupons_drawer_app_offers_title,
                activatedAppOffers
            ) else null
        )
        // Counts only activated coupons of both types.
        activatedOffersCount = activatedAppOffers.size + activatedPreferredStoreOffers.size
        activatedOffers = sections
    }

    private fun buildSection(
        @StringRes titleResId: Int,
        activatedCoupons: List<Coupon<CampaignContent>>
    ): CouponCategoryViewModel {
        // The extra slot means every grid ends with at least one placeholder. For example, 4
        // coupons give ceil(5/5) = 1 row of 5 slots, while 5 coupons give ceil(6/5) = 2 rows with
        // 5 placeholders. With no coupons, the grid is one row of 5 placeholders.
        val itemsInLastRow = activatedCoupons.size + 1
        val rowsCount = ceil(itemsInLastRow / 5f).toInt()
        // Fill up the last row with empty placeholders
        val couponViewModels = (0 until rowsCount * 5).map { index ->
            activatedCoupons.getOrNull(index)
                ?.let { coupon -> CouponViewModel(coupon, ::onCouponClick) }
                ?: EmptyCouponViewModel(index)
        }
        return CouponCategoryViewModel(
            title = stringRes.getString(titleResId),
            columnSize = 5,
            couponViewModels = couponViewModels
        )
    }

    /**
     * Passed by reference to each CouponViewModel as its click handler.
     */
    private fun onCouponClick(coupon: Coupon<CampaignContent>) {
        navigator.openCoupon(coupon.couponId)
    }

    /**
     * Computed on each read from activatedOffersCount rather than stored.
     */
    val hasActivatedOffers get() = activatedOffersCount > 0

    companion object
}
