package com.ixtafen.payment.data

import com.ixtafen.core.features.KeyFeature

/**
 * Feature used to check if the mobile pay support is enabled.
 */
object MobilePayFeature : KeyFeature("ff_use_mobile_pay_allowed")
