/*
 * Checks that a Long falls within the inclusive bounds that configure copies from a LongRange
 * annotation.
 */
package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import annotations.LongRange;

/**
 * Validator for {@link LongRange} annotations
 */
public class LongRangeValidator implements Validator<LongRange, Long> {

    public String errorMessage;
    /**
     * These boxed bounds stay null until configure runs, and comparing against them before then
     * unboxes null and throws a NullPointerException.
     */
    public Long min;
    public Long max;

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public void configure(String humanReadableIdentifier, LongRange annotation) throws KfsValidationException {
        min = annotation.min();
        max = annotation.max();
    }

    /**
     * For example, with min 0 and max 100, a value of 100 gives true and 101 gives false with
     * "value is too large".
     */
    @Override
    public boolean isValid(Long value) {
        if (value == null) {
            errorMessage = "value is null";
        } else if (value < min) {
            errorMessage = "value is too small";
        } else if (value > max) {
            errorMessage = "value is too large";
        } else {
            return true;
        }
        return false;
    }
}
