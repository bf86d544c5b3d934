package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Field-level int bounds; both ends have defaults, so an unset max admits every non-negative int.
 */
@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
@Constraint
public @interface IntBounds {
  int min() default 0;

  int max() default Integer.MAX_VALUE;

  /**
   * Optional label used when reporting constraint failures.
   *
   * @return optional failure label
   */
  String message() default "";
}
