/*
 * Supplies a possibly null WeldeTor plus required and collected stamp counts.
 */
package app.tellenia

import app.domain.card.WeldeTor

interface WeldeTorSource {
    val weldeTor: WeldeTor?
    val stampsRequired: Int
    val stampsCollected: Int
}
