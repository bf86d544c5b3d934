package pos.checkin.logging

import app.navigation5.a_2
import app.navigation5.q_2

class CheckInTextFactory {
    /**
     * Callers need no instance, and each call builds a new a_2 from WeldeTorMessages.
     */
    companion object {
        fun getTitleText() : q_2 {
            return a_2(WeldeTorMessages.title)
        }

        fun getDescriptionText() : q_2 {
            return a_2(WeldeTorMessages.description)
        }

        fun getButtonText() : q_2 {
            return a_2(WeldeTorMessages.button)
        }
    }
}
