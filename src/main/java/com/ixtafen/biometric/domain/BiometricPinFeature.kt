/*
 * Declares one feature flag, identified by its key, whose default status is AVAILABLE.
 */
package com.ixtafen.biometric.domain

import com.ixtafen.core.features.Feature
import com.ixtafen.core.features.KeyFeature

internal object BiometricPinFeature : KeyFeature(
    key = "ff_biometric_pin_android",
    defaultStatus = Feature.Status.AVAILABLE,
)
