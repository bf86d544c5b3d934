/*
 * Accepts any non-null value. The error message is set in configure, not by isValid, so it is
 * ready before any check runs.
 */
package validation;

import annotations.DescribedValue;

import app.util2.Messages;

public class NotNullValidator implements Validator<DescribedValue, Object> {

    public String errorMessage;

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public boolean isValid(Object value) {
        return value != null;
    }

    @Override
    public void configure(String humanReadableIdentifier, DescribedValue annotation) {
        errorMessage = Messages.orDefault(annotation.message(), humanReadableIdentifier + " can't be null");
    }
}
