package app.validation;

import annotations.DescribedField;
import app.util2.Messages;
import validation.Validator;

public class StringEmptinessRule implements Validator<DescribedField, CharSequence> {
    public String value;

    @Override
    public String getErrorMessage() {
        return value;
    }

    @Override
    public void configure(String name, DescribedField field) {
        // The message is built once here, so configure must run before getErrorMessage or that
        // returns null.
        value = Messages.format(field, name);
    }

    @Override
    public boolean isValid(CharSequence value) {
        // Null passes here, so this rule only rejects a present but zero-length value; a null
        // check belongs to a separate rule.
        return value == null || value.length() > 0;
    }
}
