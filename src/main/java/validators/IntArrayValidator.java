package validators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import annotations.ArrayRule;
import app.util2.Messages;
import validation.Validator;

/**
 * Accepts a value only if it appears in the annotation's intArr list.
 */
public class IntArrayValidator implements Validator<ArrayRule, Integer> {
    public List<Integer> values;
    public String message;

    /**
     * Copies intArr into a boxed list so contains can compare Integer values; the default message
     * names the field and lists the allowed values.
     */
    @Override
    public void initialize(String todo, ArrayRule constraintAnnotation) {
        values = new ArrayList<>();
        for (int i : constraintAnnotation.intArr()) {
            values.add(i);
        }
        message = Messages.orDefault(constraintAnnotation.message(),
                todo + " must in intArr:" + Arrays.toString(constraintAnnotation.intArr()));
    }

    /**
     * Null passes, so this rule never rejects a missing value; an empty intArr rejects every
     * non-null value.
     */
    @Override
    public boolean isValid(Integer objValue) {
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
