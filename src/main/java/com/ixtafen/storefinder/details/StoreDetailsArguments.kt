/*
 * Returns a StoreDetailsFragment's argument bundle, and throws IllegalStateException when the
 * fragment has no arguments set.
 */
package com.ixtafen.storefinder.details

import android.os.Bundle

class StoreDetailsArguments(private val instance: StoreDetailsFragment) : () -> Bundle {
    override fun invoke(): Bundle = checkNotNull(instance.arguments) {
        "Fragment $instance has null arguments"
    }
}
