/*
 * Unchecked exception for a payment location that cannot be found.
 */
package com.ixtafen.dalnevio.web

class PaymentLocationNotFoundException: RuntimeException("Payment location not found")
