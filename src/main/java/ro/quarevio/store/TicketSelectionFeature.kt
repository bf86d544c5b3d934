/*
 * Declares a singleton with no members that implements the Feature interface, usable as a Feature.
 */
package ro.quarevio.store

import com.ixtafen.core.features.Feature

object TicketSelectionFeature : Feature
