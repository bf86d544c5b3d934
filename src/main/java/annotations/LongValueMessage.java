/*
 * Runtime field annotation with the same members as LongMessage: a long value each use must set,
 * plus an optional message.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint
public @interface LongValueMessage {
  long value();

  String message() default "";
}
