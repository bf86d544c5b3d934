/*
 * Unchecked exception signalling that a check-in attempt was blocked.
 */
package com.ixtafen.dalnevio.web

class CheckInBlockedException : RuntimeException("Check-in blocked")
