/*
 * Rejects character sequences that are empty or contain only whitespace, reporting the message
 * that configure set.
 */
package validation;

import annotations.MessageOnly;

import app.util2.Messages;

public class NotBlankValidator implements Validator<MessageOnly, CharSequence> {

    public String errorMessage;

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void configure(String humanReadableIdentifier, MessageOnly annotation) {
        errorMessage = Messages.orDefault(annotation.message(), humanReadableIdentifier + " can't be blank");
    }

    @Override
    public boolean isValid(CharSequence str) {
        // Null counts as valid here, so only a non-null blank value fails.
        if (str == null) {
            return true;
        }
        // For example, "  " trims to length 0 and fails, while " a " passes.
        return str.toString().trim().length() > 0;
    }
}
