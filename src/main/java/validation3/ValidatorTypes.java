/*
 * Returns a validator's second type argument on its first declared interface, which must be
 * parameterized, as the type that validator checks.
 */
package validation3;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import validation.Validator;

public class ValidatorTypes {
    public static Type getValidatedType(Class<? extends Validator<?, ?>> clazz) {
        ParameterizedType parameterizedType = (ParameterizedType) clazz.getGenericInterfaces()[0];
        return parameterizedType.getActualTypeArguments()[1];
    }
}
