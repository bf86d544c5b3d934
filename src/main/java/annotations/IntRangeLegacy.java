/*
 * Runtime field annotation with the same members as IntRange: min defaults to zero, max must be
 * given at each use.
 */
package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint
public @interface IntRangeLegacy {
  int min() default 0;

  int max();
}
