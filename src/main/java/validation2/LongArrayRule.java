/*
 * Validates long arrays by rejecting only empty ones; configure derives the error message from the
 * annotation and field name before getErrorMessage is used.
 */
package validation2;

import annotations.DescribedField;
import app.util2.Messages;
import validation.Validator;

public class LongArrayRule implements Validator<DescribedField, long[]> {

    public String key;

    @Override
    public String getErrorMessage() {
        return key;
    }

    @Override
    public void configure(String dataName, DescribedField annotation) {
        key = Messages.getMessage(annotation, dataName);
    }

    @Override
    public boolean isValid(long[] payload) {
        // Null passes; length 0 fails, and any length of 1 or more passes.
        if (payload == null) return true;
        return payload.length > 0;
    }
}
