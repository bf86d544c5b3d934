/*
 * Runtime field annotation taking a long min, zero unless set, and a long max that every use must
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
public @interface LongRange {
  long min() default 0;

  long max();
}
