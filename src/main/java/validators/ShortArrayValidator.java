/*
 * Checks that a Short is one of an ArrayRule's intArr values, which are kept as Integers.
 * initialize must run before isValid, which accepts null.
 */
package validators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import annotations.ArrayRule;
import app.util2.Messages;
import validation.Validator;

public class ShortArrayValidator implements Validator<ArrayRule, Short> {
    public List<Integer> values;
    public String message;

    @Override
    public void initialize(String todo, ArrayRule constraintAnnotation) {
        values = new ArrayList<>();
        for (int i : constraintAnnotation.intArr()) {
            values.add(i);
        }
        message = Messages.orDefault(constraintAnnotation.message(),
                todo + " must in intArr:" + Arrays.toString(constraintAnnotation.intArr()));
    }

    @Override
    public boolean isValid(Short objValue) {
        if (objValue == null) {
            return true;
        }
        // Widening to Integer is needed because contains uses equals and Short.equals(Integer) is
        // false, so (short) 3 matches the stored 3 only after this step.
        Integer value = Integer.valueOf((int) objValue);
        return values.contains(value);
    }

    @Override
    public String getErrorMessage() {
        return message;
    }
}
