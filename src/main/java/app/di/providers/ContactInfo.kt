/*
 * Optional contact details of a store; either field may be null.
 */
package app.di.providers

data class ContactInfo(
    val email: String?,
    val phoneNumber: String?,
)
