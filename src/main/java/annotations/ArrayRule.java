/*
 * Field annotation kept at runtime, carrying string and int arrays that default to empty, plus an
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
public @interface ArrayRule {
  String[] strArr() default {};

  int[] intArr() default {};

  String message() default "";
}
