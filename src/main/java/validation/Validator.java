package validation;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;

/**
 * Instance validates specific annotation types
 */

public interface Validator<A extends Annotation, T> {
    /**
     * Get error message
     *
     * @return error message
     */
    String getErrorMessage();

    /**
     * Check whether value is valid
     *
     * @param value value to validate
     * @return true if value is valid
     */
    boolean isValid(T value);

    /**
     * Configures the validator from the annotation. Must be called before {@link #isValid(T)}
     *
     * @param humanReadableIdentifier A human readable identifier for the field that has the annotation
     * @param annotation              annotation
     */
    void configure(String humanReadableIdentifier, A annotation) throws KfsValidationException;
}
