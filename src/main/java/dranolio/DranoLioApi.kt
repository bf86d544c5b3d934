/*
 * Implements the coupons API by waiting on timerMillis and then parsing a fixed asset file with
 * Gson. The Rx methods map the timer's emission into the parse step and discard its value, while
 * the suspend methods await the timer before reading. Coupon ids and the select request body are
 * not used, so every call of a method reads the same file.
 */
package dranolio

import android.content.Context
import app.campaigns2.CouponModel
import app.campaigns2.CouponsResponse
import app.campaigns2.SelectTicketRequestModel
import app.campaigns2.TicketModel
import app.extensions.timerMillis
import app.extensions.readAssetText
import com.google.gson.Gson
import com.ixtafen.coupons.data.models.CampaignTypeModel
import com.ixtafen.coupons.data.web.CouponsWebService
import io.reactivex.Single
import kotlinx.coroutines.rx2.await
import com.google.gson.reflect.TypeToken

/**
 * Serves coupon and ticket responses from bundled JSON assets after a simulated network delay.
 */
class DranoLioApi(
    private val context: Context,
    private val gson: Gson
) : CouponsWebService.CouponsApi {
    override fun activateCoupon(couponId: String): Single<CouponModel> {
        return timerMillis()
            .map(::loadActivatedCoupon)
    }

    /**
     * The Long is the timer's emission, taken only so this method fits as a map function.
     */
    private fun loadActivatedCoupon(unused: Long): CouponModel {
        val json = context.readAssetText("mocking/coupons/activate/appCoupon_activated.json")
        // An anonymous TypeToken subclass keeps the generic type for Gson at runtime.
        return gson.fromJson<CouponModel>(json, object : TypeToken<CouponModel>() {}.type)
    }

    override suspend fun fetchTickets(): List<TicketModel> {
        timerMillis().await()

        val json = context.readAssetText("mocking/tickets/tickets.json")
        // TicketListType allows null entries, so elements of the returned list may be null.
        return gson.fromJson(json, TicketListType().type)
    }

    override suspend fun selectTicket(couponId: String, body: SelectTicketRequestModel): CouponModel {
        timerMillis().await()

        val json = context.readAssetText("mocking/tickets/select/selected_ticket.json")
        return gson.fromJson(json, SelectedTicketType().type)
    }

    override fun fetchCoupons(type: CampaignTypeModel): Single<CouponsResponse> {
        return timerMillis().map {
            loadCouponsForType(type, it)
        }
    }

    private fun loadCouponsForType(type: CampaignTypeModel, unused: Long): CouponsResponse {
        // The when is exhaustive over the enum, so a new campaign type must get a branch here;
        // MEMBER_OFFER and GIFT both read the gift file.
        val filePath = when (type) {
            CampaignTypeModel.STAMP_CARD -> "mocking/coupons/coupons_telleNia.json"
            CampaignTypeModel.PREFERRED_STORE -> "mocking/coupons/coupons_preferredStore.json"
            CampaignTypeModel.MEMBER_OFFER -> "mocking/coupons/coupons_gift.json"
            CampaignTypeModel.GIFT -> "mocking/coupons/coupons_gift.json"
            CampaignTypeModel.GAME -> "mocking/coupons/coupons_game.json"
            CampaignTypeModel.APP_COUPON -> "mocking/coupons/coupons_appCoupon.json"
        }

        val json = context.readAssetText(filePath)
        return gson.fromJson(json, object : TypeToken<CouponsResponse>() {}.type)
    }
}
