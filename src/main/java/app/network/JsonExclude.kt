package app.network

/**
 * Used to exclude specific fields from serialisation.
 *
 * @see AnnotationExclusionStrategy
 */
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FIELD)
annotation class JsonExclude
