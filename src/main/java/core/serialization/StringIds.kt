/*
 * Keeps the resource ids of the shared error texts in one place: the button labels, then title and
 * body pairs for generic action, API and network errors and for an unavailable service.
 */
package core.serialization

import ro.quarevio.store.R

/**
 * String resource ids of the shared error and button texts.
 */
object StringIds {
    val defaultButtonText: Int = R.string.error_button_ok
    /**
     * Holds the cancel label, not OK; the OK label is defaultButtonText.
     */
    val primaryText: Int = R.string.error_button_cancel
    val tertiaryText: Int = R.string.error_button_retry
    val genericActionErrorTitle: Int = R.string.error_generic_action_title
    val genericActionErrorBody: Int = R.string.error_generic_action_body
    val genericApiErrorTitle: Int = R.string.error_generic_api_title
    val genericApiErrorBody: Int = R.string.error_generic_api_body
    val genericNetworkErrorTitle: Int = R.string.error_generic_network_title
    val genericNetworkErrorBody: Int = R.string.error_generic_network_body
    val serviceUnavailableTitle: Int = R.string.error_service_unavailable_title
    val serviceUnavailableBody: Int = R.string.error_service_unavailable_body
}
