package app.di

import javax.inject.Scope

/**
 * One instance per application graph ([AppComponent]).
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AppScope
