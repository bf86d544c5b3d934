package campaign

import android.graphics.drawable.Drawable
import androidx.annotation.ColorInt
import app.coupons.Coupon
import app.coupons.Discount
import app.ui.text.Strings
import coupons.CouponViewMapper
import factories.services.ColorResources
import factories.services.DrawableResources
import org.threeten.bp.ZoneId
import org.threeten.bp.format.DateTimeFormatter
import ro.quarevio.store.R

/**
 * What the coupon details screen shows of a coupon (app.coupon.CouponDetailsViewModel): the texts of
 * its activation part, its discount, colours and validity. A missing coupon gives no colour and no
 * drawable.
 */
object CouponPresentation {

    private val validityDateFormat: DateTimeFormatter = DateTimeFormatter.ofPattern("dd.MM.yyyy")

    /** The line shown under an activated coupon. */
    fun couponNameText(coupon: Coupon<*>, stringResources: Strings): String =
        stringResources.getString(R.string.coupon_details_activated)

    /** The activate button's label: "Activate", or "Activated" once it is. */
    fun couponCodeText(coupon: Coupon<*>, stringResources: Strings): String =
        CouponViewMapper.statusText(coupon, stringResources)

    fun discount(coupon: Coupon<*>): Discount = CouponViewMapper.couponDetails(coupon)

    @ColorInt
    fun textColor(coupon: Coupon<*>?, colorResources: ColorResources): Int =
        if (coupon == null) 0 else colorResources.getColor(R.color.coupon_details_text)

    @ColorInt
    fun backgroundColor(coupon: Coupon<*>?, colorResources: ColorResources): Int =
        coupon?.let { CouponViewMapper.color(it, colorResources) } ?: 0

    fun backgroundDrawable(coupon: Coupon<*>?, drawableResources: DrawableResources): Drawable? =
        coupon?.let { CouponViewMapper.icon(it, drawableResources) }

    /** "Valid until <date>" in the device's time zone. */
    fun validityText(coupon: Coupon<*>, stringResources: Strings): String =
        stringResources.getString(
            R.string.coupon_details_valid_until,
            validityDateFormat.format(coupon.validTo.atZone(ZoneId.systemDefault()))
        )
}
