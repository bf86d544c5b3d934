/*
 * Every navigation request goes through navigateTo, which reports the outcome as a Boolean; the
 * url, phone and email helpers wrap their argument in the matching destination and drop that
 * result.
 */
package app.navigation3

import androidx.annotation.MainThread
import app.navigation4.EmailDestination
import app.navigation4.NavigationTarget
import app.navigation4.PhoneDestination
import app.navigation4.UrlDestination

interface Navigator {

    @MainThread
    fun navigateTo(target: NavigationTarget): Boolean

    @MainThread
    fun openUrl(url: String, useCustomTab: Boolean = false) {
        navigateTo(UrlDestination(url, useCustomTab))
    }

    @MainThread
    fun openPhone(phoneNumber: String) {
        navigateTo(PhoneDestination(phoneNumber))
    }

    @MainThread
    fun openEmail(email: String) {
        navigateTo(EmailDestination(email))
    }
}
