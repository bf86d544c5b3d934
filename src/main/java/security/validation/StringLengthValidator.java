/*
 * Checks that a CharSequence's length lies within bounds taken from an IntBounds constraint.
 * configure must run first: it calls RangeChecker.validateRange, then copies min and max and
 * builds the error message. Until then both bounds are 0, so only empty text passes.
 */
package security.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotations.IntBounds;

import app.util2.Messages;

import validation.Validator;

import validation3.RangeChecker;

public class StringLengthValidator implements Validator<IntBounds, CharSequence> {

    public int minLength;
    public int maxLength;
    public String message;

    @Override
    public String getErrorMessage() {
        return message;
    }

    @Override
    public void configure(String name, IntBounds constraint) throws KfsValidationException {
        // If this throws, the fields below keep their earlier values.
        RangeChecker.validateRange(constraint);
        minLength = constraint.min();
        maxLength = constraint.max();
        message = Messages.messageFor(constraint, name);
    }

    @Override
    public boolean isValid(CharSequence value) {
        // Null counts as valid; the bounds are inclusive, so with min 2 and max 4, "ab" and "abcd"
        // pass while "a" fails.
        if (value == null) return true;

        int length = value.length();
        return length >= minLength && length <= maxLength;
    }
}
