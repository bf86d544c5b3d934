/*
 * A feature flag with key ff_device_binding_prompt and a default status of AVAILABLE.
 */
package com.ixtafen.devicebinding.domain

import com.ixtafen.core.features.Feature
import com.ixtafen.core.features.KeyFeature

object DeviceBindingFeature : KeyFeature(
    key = "ff_device_binding_prompt",
    defaultStatus = Feature.Status.AVAILABLE,
)
