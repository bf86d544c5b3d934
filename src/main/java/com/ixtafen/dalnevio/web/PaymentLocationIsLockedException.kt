/*
 * Unchecked exception for a payment location held by another member.
 */
package com.ixtafen.dalnevio.web

class PaymentLocationIsLockedException : RuntimeException("Payment location is locked by another member")
