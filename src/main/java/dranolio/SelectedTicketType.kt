package dranolio

import app.campaigns2.CouponModel
import t8.a_2

/**
 * Named subclass holding the nullable coupon type for Gson deserialization.
 */
class SelectedTicketType : a_2<CouponModel?>()
