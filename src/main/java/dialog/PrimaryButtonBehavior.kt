/*
 * Maps the current input text to the boolean that TextInputDialogContent reports through
 * DismissCallback.onResult.
 */
package dialog

public interface PrimaryButtonBehavior {
    public fun isEnabled(input: String): Boolean
}
