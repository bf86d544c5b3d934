/*
 * Declares a memberless singleton implementing Feature, so one shared instance exists.
 */
package com.ixtafen.games

import com.ixtafen.core.features.Feature

object GamesFeature : Feature
