/*
 * Checks that a Collection's size lies within bounds taken from an IntBounds constraint. configure
 * must run first: it calls RangeChecker.validateRange, then copies min and max and builds the
 * error message. Until then both bounds are 0, so only empty collections pass.
 */
package security.validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotations.IntBounds;

import app.util2.Messages;

import validation.Validator;

import validation3.RangeChecker;

import java.util.Collection;

public class CollectionSizeValidator implements Validator<IntBounds, Collection> {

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
    public boolean isValid(Collection value) {
        // A null collection counts as valid; the bounds are inclusive, so with min 1 and max 3,
        // sizes 1 to 3 pass and 4 fails.
        if (value == null) return true;

        int size = value.size();
        return size >= minSize && size <= maxSize;
    }
}
