/*
 * Holds LowStorageException, a plain unchecked exception with no message.
 */
package dk.meldenia.coopplus.core.services

class StorageChecker {
    class LowStorageException : RuntimeException()
}
