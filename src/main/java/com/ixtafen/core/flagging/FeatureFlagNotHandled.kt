/*
 * Error whose message says the given feature, shown by its featureName, is not handled.
 */
package com.ixtafen.core.flagging

import com.ixtafen.core.exception.AppException
import com.ixtafen.core.features.Feature
import features.featureName

class FeatureFlagNotHandled(feature: Feature) : AppException("Feature ${feature.featureName} is not handled")
