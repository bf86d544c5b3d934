/*
 * Checks that a Long is one of an ArrayRule's intArr values. initialize must run before isValid,
 * which accepts null.
 */
package validators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import annotations.ArrayRule;
import app.util2.Messages;
import validation.Validator;

public class LongArrayValidator implements Validator<ArrayRule, Long> {
    public List<Long> values;
    public String message;

    @Override
    public void initialize(String todo, ArrayRule constraintAnnotation) {
        values = new ArrayList<>();
        for (int i : constraintAnnotation.intArr()) {
            // Widening is required because List.contains uses equals and a Long never equals an
            // Integer, so 5L would miss a stored Integer 5.
            values.add((long) i);
        }
        message = Messages.orDefault(constraintAnnotation.message(),
                todo + " must in intArr:" + Arrays.toString(constraintAnnotation.intArr()));
    }

    @Override
    public boolean isValid(Long objValue) {
        if (objValue == null) {
            return true;
        }
        return values.contains(objValue);
    }

    @Override
    public String getErrorMessage() {
        return message;
    }
}
