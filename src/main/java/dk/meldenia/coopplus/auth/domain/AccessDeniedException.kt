/*
 * Unchecked exception with no message or cause; only its type matters.
 */
package dk.meldenia.coopplus.auth.domain

class AccessDeniedException : RuntimeException()
