/*
 * A feature flag with key ff_device_binding_required and a default status of AVAILABLE.
 */
package com.ixtafen.devicebinding.domain

import com.ixtafen.core.features.Feature
import com.ixtafen.core.features.KeyFeature

object DeviceBindingRequiredFeature : KeyFeature(
    key = "ff_device_binding_required",
    defaultStatus = Feature.Status.AVAILABLE,
)
