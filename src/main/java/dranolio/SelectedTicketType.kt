/*
 * Carries the nullable CouponModel type Gson uses for selected tickets.
 */
package dranolio

import app.campaigns2.CouponModel
import com.google.gson.reflect.TypeToken

class SelectedTicketType : TypeToken<CouponModel?>()
