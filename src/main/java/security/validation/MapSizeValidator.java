/*
 * Checks that a Map's entry count lies within bounds taken from an IntBounds constraint. configure
 * must run first: it calls RangeChecker.validateRange, then copies min and max and builds the
 * error message. Until then both bounds are 0, so only empty maps pass.
 */
package security.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotations.IntBounds;

import app.util2.Messages;

import validation.Validator;

import validation3.RangeChecker;

import java.util.Map;

public class MapSizeValidator implements Validator<IntBounds, Map> {

    public int minSize;
    public int maxSize;
    public String message;

    @Override
    public String getErrorMessage() {
        return message;
    }

    @Override
    public void configure(String name, IntBounds constraint) throws KfsValidationException {
        // If this throws, the fields below keep their earlier values.
        RangeChecker.validateRange(constraint);
        minSize = constraint.min();
        maxSize = constraint.max();
        message = Messages.messageFor(constraint, name);
    }

    @Override
    public boolean isValid(Map value) {
        // A null map counts as valid; the bounds are inclusive, so with min 0 and max 2, a map of
        // 2 entries passes and one of 3 fails.
        if (value == null) return true;

        int size = value.size();
        return size >= minSize && size <= maxSize;
    }
}
