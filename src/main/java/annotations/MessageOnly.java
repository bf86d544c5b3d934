/*
 * Runtime field annotation whose only member is an optional message, so applying it needs no
 * arguments.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint
public @interface MessageOnly {
  String message() default "";
}
