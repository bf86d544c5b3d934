package dranolio

import app.campaigns2.TicketModel
import t8.a_2

/**
 * Named subclass holding the nullable list type for Gson deserialization.
 */
class TicketListType : a_2<List<TicketModel?>?>()
