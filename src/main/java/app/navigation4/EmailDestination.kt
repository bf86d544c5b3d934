/*
 * Navigation target naming the email address to compose a message to.
 */
package app.navigation4

class EmailDestination(val email: String) : NavigationTarget
