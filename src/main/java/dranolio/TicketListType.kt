/*
 * Carries the generic ticket-list type, which erasure hides from Gson.
 */
package dranolio

import app.campaigns2.TicketModel
import com.google.gson.reflect.TypeToken

class TicketListType : TypeToken<List<TicketModel?>?>()
