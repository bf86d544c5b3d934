/*
 * Checks an IntBounds annotation's limits: both must be non-negative and max must not be below
 * min. So min 3 with max 3 passes, while min 5 with max 2 throws.
 */
package validation3;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotations.IntBounds;

public class RangeChecker {
    public static void validateRange(IntBounds bounds) throws KfsValidationException {
        int min = bounds.min();
        int max = bounds.max();
        if (min < 0) {
            throw new KfsValidationException("min can't be negative");
        }
        if (max < 0) {
            throw new KfsValidationException("max can't be negative");
        }
        if (max < min) {
            throw new KfsValidationException("max should be bigger than min");
        }
    }
}
