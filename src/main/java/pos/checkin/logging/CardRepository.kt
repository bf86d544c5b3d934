/*
 * Contract that supplies a card's primary and secondary text as q_2 values.
 */
package pos.checkin.logging

import app.navigation5.q_2

interface CardRepository {
    fun getPrimaryText(): q_2

    fun getSecondaryText(): q_2
}
