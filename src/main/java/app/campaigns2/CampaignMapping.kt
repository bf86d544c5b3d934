/*
 * Maps the coupon data layer into domain objects. The two campaign type enums convert into each
 * other value for value. toCoupon builds a Coupon from a CouponModel, taking its amounts from the
 * nested prices and its content from a converter the caller supplies, and toCoupons does the same
 * for a whole list.
 */
package app.campaigns2

import app.coupons.ContentConverter
import app.coupons.Coupon
import app.coupons.Discount
import app.data.toAmount
import com.ixtafen.core.model.data.AmountModel
import com.ixtafen.coupons.data.models.CampaignTypeModel
import com.ixtafen.coupons.domain.CampaignType

/**
 * A when expression over an enum must cover every value, so a value added to CampaignTypeModel
 * will not compile here until it gets a branch. The same holds for the reverse mapping below.
 */
internal fun CampaignTypeModel.toDomainCampaignType(): CampaignType =
    when (this) {
        CampaignTypeModel.APP_COUPON -> CampaignType.APP_COUPON
        CampaignTypeModel.GAME -> CampaignType.GAME
        CampaignTypeModel.GIFT -> CampaignType.GIFT
        CampaignTypeModel.MEMBER_OFFER -> CampaignType.MEMBER_OFFER
        CampaignTypeModel.PREFERRED_STORE -> CampaignType.PREFERRED_STORE
        CampaignTypeModel.STAMP_CARD -> CampaignType.STAMP_CARD
    }

internal fun CampaignType.toCampaignTypeModel(): CampaignTypeModel =
    when (this) {
        CampaignType.APP_COUPON -> CampaignTypeModel.APP_COUPON
        CampaignType.GAME -> CampaignTypeModel.GAME
        CampaignType.GIFT -> CampaignTypeModel.GIFT
        CampaignType.MEMBER_OFFER -> CampaignTypeModel.MEMBER_OFFER
        CampaignType.PREFERRED_STORE -> CampaignTypeModel.PREFERRED_STORE
        CampaignType.STAMP_CARD -> CampaignTypeModel.STAMP_CARD
    }

/**
 * Inside with(prices), currency, price and the per-unit fields are read from the PricesModel, so
 * every amount uses that one currency. Nullable prices stay null rather than becoming zero
 * amounts, while price itself is always built. Null store or chain id lists become empty lists, so
 * Coupon never gets null for them, and the two other lists are always passed empty.
 */
internal fun <T> CouponModel.toCoupon(parser: ContentConverter<T>) =
    with( prices) {
        Coupon(
            couponId,
            campaignType.toDomainCampaignType(),
            validFrom,
            validTo,
            activationTime,
            dateToPickUp,
            normalPrice?.let { AmountModel(currency, it.toFloat()).toAmount() },
            AmountModel(currency, price).toAmount(),
            normalPricePerUnit?.let { AmountModel(currency, it.toFloat()).toAmount() },
            pricePerUnit?.let { AmountModel(currency, it.toFloat()).toAmount() },
            parser.convert(campaignContent),
            discount?.toDiscount(),
            storeIds ?: emptyList(),
            emptyList(),
            chainIds ?: emptyList(),
            emptyList()
        )
    }

/**
 * Keeps order and size, and passes the same converter to every coupon.
 */
internal fun <T> List<CouponModel>.toCoupons(parser: ContentConverter<T>) =
    map { it.toCoupon(parser) }

/**
 * Copies type and value unchanged, with no check on the type string.
 */
internal fun DiscountModel.toDiscount(): Discount = Discount(type, value)
