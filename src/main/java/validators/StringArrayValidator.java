package validators;

import java.util.Arrays;
import java.util.List;

import annotations.ArrayRule;
import app.util2.Messages;
import validation.Validator;

public class StringArrayValidator implements Validator<ArrayRule, String> {
    public String message;
    public List<String> values;

    @Override
    public void initialize(String todo, ArrayRule constraintAnnotation) {
        values = Arrays.asList(constraintAnnotation.strArr());
        message = constraintAnnotation.message();
        message = Messages.orDefault(constraintAnnotation.message(),
                todo + " must in strArr:" + Arrays.toString(constraintAnnotation.strArr()));
    }

    @Override
    public boolean isValid(String objValue) {
        if (objValue == null) {
            return true;
        }
        // Matching uses String.equals, so case and whitespace must match exactly.
        return values.contains(objValue);
    }

    @Override
    public String getErrorMessage() {
        return message;
    }
}
