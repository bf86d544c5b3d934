/*
 * Extends Exception, not RuntimeException, so Java callers must declare or catch it.
 */
package dk.meldenia.coopplus.core.error.exception

class IllegalDataFormatException : Exception()
