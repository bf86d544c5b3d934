package app.di

import javax.inject.Scope

/**
 * One instance per authenticated graph ([AuthComponent]); a new sign-in builds a new one.
 */
@Scope
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class AuthScope
