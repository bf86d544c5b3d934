/*
 * Declares an empty Feature singleton that adds no members of its own.
 */
package com.ixtafen.core.notifications

import com.ixtafen.core.features.Feature

object SandboxNotificationsFeature : Feature {

}
