package app.validation;

import java.util.Map;

import annotations.DescribedField;
import app.util2.Messages;
import validation.Validator;

public class MapEmptinessRule implements Validator<DescribedField, Map> {
    public String value;

    @Override
    public String getErrorMessage() {
        return value;
    }

    @Override
    public void configure(String name, DescribedField annotations) {
        value = Messages.format(annotations, name);
    }

    @Override
    public boolean isValid(Map value) {
        // Null passes; only a non-null map with no entries fails this rule.
        return value == null || value.size() > 0;
    }
}
