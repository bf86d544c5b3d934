/*
 * Returns a StoreFinderMapFragment's argument bundle, and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package com.ixtafen.storefinder.map

import android.os.Bundle

class StoreFinderArguments(private val instance: StoreFinderMapFragment) : () -> Bundle {
    override fun invoke(): Bundle = checkNotNull(instance.arguments) {
        "Fragment $instance has null arguments"
    }
}
