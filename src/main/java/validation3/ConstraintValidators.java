/*
 * Maps each constraint annotation to a TypeValidatorResolver built from the validator classes
 * allowed for it, and finds the validator class for a constraint and a target class through that
 * resolver. Each resolver reads the validated type of its validators when it is constructed, so
 * the table is complete once the class initializes. getValidatorClass then only consults the table
 * and turns a missing match into KfsValidationException.
 */
package validation3;

import com.huawei.wisesecurity.kfs.exception.KfsValidationException;

import java.lang.annotation.Annotation;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import annotations.ArrayRule;
import annotations.DescribedField;
import annotations.DescribedMember;
import annotations.DescribedValue;
import annotations.IntBounds;
import annotations.IntRange;
import annotations.IntRangeLegacy;
import annotations.LongMessage;
import annotations.LongRange;
import annotations.LongValueMessage;
import annotations.MessageOnly;

import app.validation.CollectionEmptinessRule;
import app.validation.MapEmptinessRule;
import app.validation.StringEmptinessRule;

import arraysize.BooleanArraySizeValidator;
import arraysize.ByteArraySizeValidator;
import arraysize.CharArraySizeValidator;
import arraysize.DoubleArraySizeValidator;
import arraysize.FloatArraySizeValidator;
import arraysize.IntArraySizeValidator;
import arraysize.LongArraySizeValidator;
import arraysize.ObjectArraySizeValidator;
import arraysize.ShortArraySizeValidator;

import longmessage.LongMessageNumberValidator;
import longmessage.LongMessageStringValidator;

import security.validation.CollectionSizeValidator;
import security.validation.MapSizeValidator;
import security.validation.StringSizeValidator;

import validation.IntRangeValidator;
import validation.LongRangeValidator;
import validation.NotBlankValidator;
import validation.NotEmptyStringValidator;
import validation.NotNullValidator;
import validation.StringLengthValidator;
import validation.Validator;

import validation2.BooleanArrayRule;
import validation2.ByteArrayRule;
import validation2.CharArrayRule;
import validation2.DoubleArrayRule;
import validation2.FloatArrayRule;
import validation2.IntArrayRule;
import validation2.LongArrayRule;
import validation2.ObjectArrayRule;
import validation2.ShortArrayRule;

import validators.IntArrayValidator;
import validators.LongArrayValidator;
import validators.ShortArrayValidator;
import validators.StringArrayValidator;

import valuemessage.LongValueNumberValidator;
import valuemessage.LongValueStringValidator;

public class ConstraintValidators {
    /**
     * The map is public and mutable, so entries can be added or replaced later; as a
     * ConcurrentHashMap it tolerates such changes alongside lookups on other threads.
     */
    public static final Map<Class<? extends Annotation>, ValidatorResolver<?>> validatorFactories
            = new ConcurrentHashMap<Class<? extends Annotation>, ValidatorResolver<?>>() {{
        put(DescribedValue.class, new TypeValidatorResolver<>(
                NotNullValidator.class
        ));
        // Within one resolver, validators are keyed by the type they validate; if two validators
        // listed here declared the same type, the later one would replace the earlier one.
        put(DescribedField.class, new TypeValidatorResolver<>(
                StringEmptinessRule.class,
                CollectionEmptinessRule.class,
                MapEmptinessRule.class,
                BooleanArrayRule.class,
                ByteArrayRule.class,
                CharArrayRule.class,
                DoubleArrayRule.class,
                FloatArrayRule.class,
                IntArrayRule.class,
                LongArrayRule.class,
                ShortArrayRule.class,
                ObjectArrayRule.class
        ));

        // A validator whose validated type is an array is also indexed by its component type, so
        // an array of a subclass can match through its component's supertypes.
        put(ArrayRule.class, new TypeValidatorResolver<>(
                StringArrayValidator.class,
                IntArrayValidator.class,
                LongArrayValidator.class,
                ShortArrayValidator.class
        ));

        // RangeChecker.validateRange verifies an IntBounds annotation's own min and max values.
        put(IntBounds.class, new TypeValidatorResolver<>(
                StringSizeValidator.class,
                CollectionSizeValidator.class,
                MapSizeValidator.class,
                BooleanArraySizeValidator.class,
                ByteArraySizeValidator.class,
                CharArraySizeValidator.class,
                DoubleArraySizeValidator.class,
                FloatArraySizeValidator.class,
                IntArraySizeValidator.class,
                LongArraySizeValidator.class,
                ShortArraySizeValidator.class,
                ObjectArraySizeValidator.class
        ));

        put(MessageOnly.class, new TypeValidatorResolver<>(
                NotBlankValidator.class
        ));
        // Two validators let one annotation apply to two different target types; the resolver
        // picks between them by the target's class.
        put(LongValueMessage.class, new TypeValidatorResolver<>(
                LongValueNumberValidator.class,
                LongValueStringValidator.class
        ));
        put(LongMessage.class, new TypeValidatorResolver<>(
                LongMessageNumberValidator.class,
                LongMessageStringValidator.class
        ));
        put(IntRange.class, new TypeValidatorResolver<>(
                IntRangeValidator.class
        ));
        put(LongRange.class, new TypeValidatorResolver<>(
                LongRangeValidator.class
        ));
        put(IntRangeLegacy.class, new TypeValidatorResolver<>(
                StringLengthValidator.class
        ));
        put(DescribedMember.class, new TypeValidatorResolver<>(NotEmptyStringValidator.class
        ));
    }};

    public static <A extends Annotation> Class<? extends Validator<A, ?>> getValidatorClass(
            Class<A> constraint, Class<?> targetClass) throws KfsValidationException {
        // The constraint must be a key in validatorFactories: for an unknown constraint, get
        // returns null and the resolve call throws NullPointerException before the check below.
        Class<? extends Validator<A, ?>> validatorClass = ((ValidatorResolver<A>) validatorFactories.get(constraint)).resolve(targetClass);
        // Null means that neither the target class, its boxed form, any supertype or interface,
        // nor an Object entry matched, so the message names both simple class names.
        if (validatorClass == null) {
            throw new KfsValidationException("unsupported target class:" + targetClass.getSimpleName()
                    + " for constraint:" + constraint.getSimpleName());
        }
        return validatorClass;
    }
}
