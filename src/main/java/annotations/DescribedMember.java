package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field-level constraint carrying only an optional message; no value or bounds are declared.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint
public @interface DescribedMember {
  /**
   * Short label shown when the constraint is violated.
   */
  String message() default "";
}
