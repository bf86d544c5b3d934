/*
 * Holds only the exception signalling that device storage is low.
 */
package com.ixtafen.core.services

public class StorageChecker {
    public class LowStorageException : RuntimeException()
}
