/*
 * Declares a singleton feature marker that implements Feature and adds no key or members of its
 * own.
 */
package com.ixtafen.bonus

import com.ixtafen.core.features.Feature

object BonusProgressViewFeature : Feature
