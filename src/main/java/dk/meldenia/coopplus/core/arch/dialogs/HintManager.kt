/*
 * Declares NoActivityException, an unchecked exception type nested inside HintManager.
 */
package dk.meldenia.coopplus.core.arch.dialogs

class HintManager {
    class NoActivityException : RuntimeException()
}
