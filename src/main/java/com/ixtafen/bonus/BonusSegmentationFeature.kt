/*
 * Declares a singleton feature that passes a fixed string key to the KeyFeature constructor.
 */
package com.ixtafen.bonus

import com.ixtafen.core.features.KeyFeature

object BonusSegmentationFeature : KeyFeature(key = "ff_bonus_v2")
