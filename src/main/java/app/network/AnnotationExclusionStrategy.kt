package app.network

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

/**
 * Used for fields exclusion from serialisation. Works with [JsonExclude] annotation
 * to eliminate fields from serialisation.
 */
class AnnotationExclusionStrategy : ExclusionStrategy {

  /**
   * Never skips a whole type; only annotated fields are dropped.
   */
  override fun shouldSkipClass(clazz: Class<*>?): Boolean {
    return false
  }

  override fun shouldSkipField(fieldAttributes: FieldAttributes?): Boolean {
    // A field is skipped only if it carries @JsonExclude, which needs runtime retention for this
    // check to see it.
    return fieldAttributes?.getAnnotation(JsonExclude::class.java) != null
  }
}
