package app.validation;

import java.util.Collection;

import annotations.DescribedField;
import app.util2.Messages;
import validation.Validator;

public class CollectionEmptinessRule implements Validator<DescribedField, Collection> {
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
    public boolean isValid(Collection value) {
        // Null passes; only a non-null collection with size 0 fails, so absence must be checked
        // elsewhere.
        return value == null || value.size() > 0;
    }
}
