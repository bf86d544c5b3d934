/*
 * Contract for picking the validator class for constraint C and a target class, or null when none
 * fits.
 */
package validation3;

import java.lang.annotation.Annotation;

import validation.Validator;

/**
 * C Represents constraint class
 */
public interface ValidatorResolver<C extends Annotation> {
    Class<? extends Validator<C, ?>> resolve(Class<?> validatedClass);
}
