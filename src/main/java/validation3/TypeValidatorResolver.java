/*
 * Chooses a validator class for a target class from validators registered under the type each one
 * validates. The constructor indexes validators into typeValidators, and also indexes array
 * validators into arrayValidators by component type. resolve boxes primitives and tries an exact
 * hit; otherwise it walks the target's supertypes through the mutually recursive findValidator and
 * findValidatorForType, then falls back to an Object entry and caches any hit in typeValidators.
 */
package validation3;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import validation.Validator;

public class TypeValidatorResolver<C extends Annotation> implements ValidatorResolver<C> {
    /**
     * Keyed by validated type; resolve also stores each result it finds here under the class it
     * looked up, so this map doubles as the cache.
     */
    public final Map<Type, Class<? extends Validator<C, ?>>> typeValidators = new ConcurrentHashMap<>();
    public final Map<Type, Class<? extends Validator<C, ?>>> arrayValidators = new ConcurrentHashMap<>();

    @SuppressWarnings("serial")
    public final Map<Class<?>, Class<?>> primitiveWrappers = new ConcurrentHashMap<Class<?>, Class<?>>() {{
        put(Byte.TYPE, Byte.class);
        put(Short.TYPE, Short.class);
        put(Integer.TYPE, Integer.class);
        put(Long.TYPE, Long.class);
        put(Float.TYPE, Float.class);
        put(Double.TYPE, Double.class);
        put(Character.TYPE, Character.class);
        put(Boolean.TYPE, Boolean.class);
    }};

    @SafeVarargs
    public TypeValidatorResolver(Class<? extends Validator<C, ?>>... validatorsClasses) {
        for (Class<? extends Validator<C, ?>> validatorClass : validatorsClasses) {
            registerValidator(validatorClass);
        }
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Validator<C, ?>> findValidator(Map<Type, Class<? extends Validator<C, ?>>> validatorMap,
                                                           Class<?> validatableType) {
        // Search order is the exact key, then the whole superclass chain including each ancestor's
        // interfaces, then this class's own interfaces; the first hit wins.
        if (validatorMap.containsKey(validatableType)) {
            return validatorMap.get(validatableType);
        } else {
            Class<? extends Validator<C, ?>> result = findValidatorForType(validatorMap, validatableType.getGenericSuperclass());

            if (result != null) {
                return result;
            } else {
                for (Type type : validatableType.getGenericInterfaces()) {
                    result = findValidatorForType(validatorMap, type);

                    if (result != null) {
                        return result;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Recursively searches through interfaces of a class to find valid type validator for it
     */
    @SuppressWarnings({"rawtypes", "unchecked", "all"})
    private Class<? extends Validator<C, ?>> findValidatorForType(Map<Type, Class<? extends Validator<C, ?>>> validatorMap,
                                                                  Type type) {
        if (type == null) {
            return null;
        }
        if (type instanceof Class) {
            Class<? extends Validator<C, ?>> result = findValidator(validatorMap, (Class<?>) type);
            if (result != null) {
                return result;
            }
        }
        if (type instanceof ParameterizedType) {
            ParameterizedType pType = (ParameterizedType) type;
            // A parameterized type is looked up by its raw class, so AbstractList<E> is searched
            // as AbstractList; type variables and wildcards match nothing.
            if (!(pType.getRawType() instanceof Class)) {
                return null;
            }
            Class<?> raw = (Class<?>) pType.getRawType();
            return findValidator(validatorMap, raw);
        }
        return null;
    }

    private Class<?> unwrapPrimitive(Class<?> clazz) {
        if (primitiveWrappers.containsKey(clazz)) {
            return primitiveWrappers.get(clazz);
        } else {
            return clazz;
        }
    }

    private void registerValidator(Class<? extends Validator<C, ?>> clazz) {
        Type type = ValidatorTypes.getValidatedType(clazz);
        // A validator whose validated type is not a plain class, such as a parameterized type, is
        // not registered at all.
        if (type instanceof Class) {
            Class<?> classType = (Class<?>) type;
            if (classType.isArray()) {
                // Example: a validator for String[] is indexed under String here and under
                // String[] in typeValidators below.
                this.arrayValidators.put(classType.getComponentType(), clazz);
            }
            this.typeValidators.put(type, clazz);
        }
    }

    /**
     * Reduce validation time by caching validator for each validated class on first access
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    @Override
    public Class<? extends Validator<C, ?>> resolve(Class<?> clazz) {
        if (clazz == null) return null;

        clazz = unwrapPrimitive(clazz);

        if (typeValidators.containsKey(clazz)) {
            return typeValidators.get(clazz);
        }
        Class<? extends Validator<C, ?>> result;
        if (clazz.isArray()) {
            // Example: for Integer[] with only Number[] registered, the component Integer misses,
            // its superclass Number hits, and the result is cached under Integer[].
            result = findValidator(arrayValidators, clazz.getComponentType());
        } else {
            result = findValidator(typeValidators, clazz);
        }
        // A validator declared for Object accepts every target and is used only when no more
        // specific entry matches.
        if (result == null && typeValidators.containsKey(Object.class)) {
            result = typeValidators.get(Object.class);
        }

        // Misses are not cached, so an unsupported class repeats the full search on every call.
        if (result != null) {
            typeValidators.put(clazz, result);
        }
        return result;
    }
}
