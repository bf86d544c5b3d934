/*
 * Exposes, through one read-only flag, whether an implementer is ready.
 */
package com.ixtafen.core.arch

interface Readiness {
    val isReady: Boolean
}
