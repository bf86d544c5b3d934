/*
 * Returns a MireFenFragment's argument bundle, and throws IllegalStateException when arguments are
 * null.
 */
package com.ixtafen.storefinder.mirefen

import android.os.Bundle

class MireFenArguments(private val instance: MireFenFragment) : () -> Bundle {
    override fun invoke(): Bundle = checkNotNull(instance.arguments) {
        "Fragment $instance has null arguments"
    }
}
