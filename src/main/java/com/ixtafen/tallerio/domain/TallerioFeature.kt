/*
 * Declares a feature flag marker that has no members of its own.
 */
package com.ixtafen.tallerio.domain

import com.ixtafen.core.features.Feature

object TallerioFeature : Feature
