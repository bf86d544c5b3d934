/*
 * Checks that a string's length lies within the inclusive bounds that configure copies from an
 * IntRangeLegacy annotation.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotations.IntRangeLegacy;

public class StringLengthValidator implements Validator<IntRangeLegacy, String> {

    public String errorMessage;
    public int min;
    public int max;

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void configure(String humanReadableIdentifier, IntRangeLegacy annotation) throws KfsValidationException {
        this.min = annotation.min();
        this.max = annotation.max();
    }

    /**
     * String.length counts UTF-16 chars. With min 2 and max 5, "ab" and "abcde" pass, "a" fails as
     * too short, and null fails with "string is null".
     */
    @Override
    public boolean isValid(String value) {
        if (value == null) {
            errorMessage = "string is null";
        } else if (value.length() < min) {
            errorMessage = "string length is too short";
        } else if (value.length() > max) {
            errorMessage = "string length is too long";
        } else {
            return true;
        }
        return false;
    }
}
