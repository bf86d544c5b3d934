/*
 * Feature identified by a string key, which toString returns.
 */
package com.ixtafen.core.features

open class KeyFeature(private val key: String, private val defaultStatus: Feature.Status = Feature.Status.DISABLED) : Feature {
    override fun toString() = key
}
