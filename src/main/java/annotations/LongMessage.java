/*
 * Runtime field annotation carrying a long value with no default, so each use must set it, and an
 * optional message.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint
public @interface LongMessage {
  long value();

  String message() default "";
}
