/*
 * Runtime field annotation whose single member, message, has a default, so it can be applied with
 * no arguments.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint
public @interface DescribedValue {
  String message() default "";
}
