/*
 * Runtime field annotation holding an int min that defaults to zero and a max that every use must
 * supply.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint
public @interface IntRange {
  int min() default 0;

  int max();
}
