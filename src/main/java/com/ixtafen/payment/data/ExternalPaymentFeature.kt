/*
 * Declares a Feature singleton with no members of its own.
 */
package com.ixtafen.payment.data

import com.ixtafen.core.features.Feature

object ExternalPaymentFeature : Feature
