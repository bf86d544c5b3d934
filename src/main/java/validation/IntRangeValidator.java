/*
 * Checks that an Integer lies within the inclusive bounds that configure reads from an IntRange
 * annotation. The identifier passed to configure is not used.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotations.IntRange;

public class IntRangeValidator implements Validator<IntRange, Integer> {

    public String errorMessage;
    public int min;
    public int max;

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void configure(String humanReadableIdentifier, IntRange annotation) throws KfsValidationException {
        this.min = annotation.min();
        this.max = annotation.max();
    }

    /**
     * The bounds are inclusive: with min 1 and max 10, the values 1 and 10 pass, while 0 fails
     * with "value is too small". A failure records its message, but a pass leaves the previous
     * message in place, so getErrorMessage is meaningful only after a false result.
     */
    @Override
    public boolean isValid(Integer value) {
        if (value == null) {
            errorMessage = "value is null";
        } else if (min > value) {
            errorMessage = "value is too small";
        } else if (max < value) {
            errorMessage = "value is too large";
        } else {
            return true;
        }
        return false;
    }
}
