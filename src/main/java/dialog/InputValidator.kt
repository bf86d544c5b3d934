/*
 * Returns a message to show for rejected input, or null to accept it.
 */
package dialog

public fun interface InputValidator {
    public fun validate(input: String): String?
}
