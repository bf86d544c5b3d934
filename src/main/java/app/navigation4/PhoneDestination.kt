/*
 * Navigation target holding a phone number to open in the dialer.
 */
package app.navigation4

class PhoneDestination(val phoneNumber: String) : NavigationTarget
